/*
 * Loads the recommended products for the host's selectedLabel on a background thread. It then
 * posts message 0 to the host's handler.
 */
package org.solmeto.gui.test;

class RecommendLoaderThread extends Thread
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestRecommend host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	RecommendLoaderThread(TestRecommend host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void run()
	{
		TestRecommend.loadProducts(host.selectedLabel);
		// Sent only after loadProducts returns, so the handler sees the loaded products.
		host.handler.sendEmptyMessage(0);
	}
}
