package org.solmeto.gui;

class CarouselAdvanceListener implements com.b.a.b {
	final HomeHandler handler;
	CarouselAdvanceListener(HomeHandler hand) {
		handler = hand;
	}

	@Override
	public void a(com.b.a.a_2 arg0) {}

	@Override
	public void d(com.b.a.a_2 arg0) {}

	// moves the banner to the next item, wrapping around at the end
	@Override
	public void b(com.b.a.a_2 arg0) {
		int pos = handler.home.bannerGallery.getSelectedItemPosition();
		if (pos < handler.home.bannerGallery.getAdapter().getCount() - 1) pos++;
		else pos = 0;
		handler.home.bannerGallery.setSelection(pos);
	}

	@Override
	public void c(com.b.a.a_2 arg0) {}
	
}
