/*
 * Rebuilds the V2 brand index the same way as HomeIndexLoadRunnable, writing to cachedItemsV2 and
 * localStoreV2, but sends no message when done. HomeActV2Handler and HomeV2TextWatcher read
 * cachedItemsV2 later.
 */
package org.solmeto.gui;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.solmeto.common.PinyinUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Brand;

class HomeV2LoadRunnable implements Runnable {
	final HomeActV2 homeV2;

	HomeV2LoadRunnable(HomeActV2 homeV2) {
		this.homeV2 = homeV2;
	}

	@Override
	public void run() {
		// Stored brands are dropped first so this run's saves replace them; every save uses one
		// yyyyMMdd stamp taken before the loop.
		homeV2.localStoreV2.clearBrands();
		new ArrayList<String>();
		ArrayList<Brand> brandList = SolmeToApi.getBrandList();

		String upDateDate = new SimpleDateFormat("yyyyMMdd")
				.format(new Date(System.currentTimeMillis()));
		for (int i = 0; i < brandList.size(); i++) {
			new PinyinUtils();
			try {
				// If this throws, brandInitialsV2 keeps the previous brand's initials.
				homeV2.brandInitialsV2 = PinyinUtils
						.getInitials(brandList.get(i).getName());
			} catch (Exception e) {
				e.printStackTrace();
			}
			String begin = brandList.get(i).getName();
			Pattern p = Pattern.compile("([一-龥]+)");
			Matcher m = p.matcher(begin);
			// "0" is used when the name has no run in the 一–龥 range; otherwise the first such run
			// becomes lowercase pinyin.
			String charactors = "0";
			if (m.find()) {
				String replace = PinyinUtils.toPinyinString(m.group(0));
				charactors = replace.toLowerCase();
			}
			StringBuilder sb = new StringBuilder();
			// The entry is the name, "@@@@", the initials, the pinyin part, "$" and the id, which
			// is the layout HomeV2Adapter and HomeV2ItemClickListener split on.
			sb.append(brandList.get(i).getName()).append("@@@@")
					.append(homeV2.brandInitialsV2).append(charactors).append("$")
					.append(brandList.get(i).getId());
			homeV2.cachedItemsV2.add(sb.toString());
			homeV2.localStoreV2.saveBrand(sb.toString(), upDateDate);

		}

	}

}
