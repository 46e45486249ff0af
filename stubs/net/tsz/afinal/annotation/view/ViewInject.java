// Stand-in for afinal's view-injection annotation (net.tsz.afinal.annotation.view.ViewInject): the field
// gets the view with this id (filled by the activity after setContentView).
package net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
	/**
	 * Only id; afinal's also names click handlers.
	 */
	int id();
}
