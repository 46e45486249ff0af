/*
 * Runs SolmeToApi.loadCategories when executed, on whichever thread runs this task.
 */
package org.solmeto.common;

class CategoriesLoadRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.loadCategories();
	}
}
