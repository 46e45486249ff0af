/*
 * Rebuilds the local brand index. It fetches the brand list, turns each brand into one searchable
 * string, appends it to cachedItems and saves it with today's yyyyMMdd stamp, then sends message
 * 1111 to handler.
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

class HomeIndexLoadRunnable implements Runnable {
	final HomeAct homeAct;

	HomeIndexLoadRunnable(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void run() {
		// Stored brands are cleared first, so the saves below replace the old set instead of
		// adding to it.
		homeAct.localStore.clearBrands();
		new ArrayList<String>();
		ArrayList<Brand> brandList = SolmeToApi.getBrandList();

		String upDateDate = new SimpleDateFormat("yyyyMMdd")
				.format(new Date(System.currentTimeMillis()));
		for (int i = 0; i < brandList.size(); i++) {
			new PinyinUtils();
			try {
				// If this throws, brandInitials keeps the previous brand's initials.
				homeAct.brandInitials = PinyinUtils
						.getInitials(brandList.get(i).getName());
			} catch (Exception e) {
				e.printStackTrace();
			}
			String begin = brandList.get(i).getName();
			Pattern p = Pattern.compile("([一-龥]+)");
			Matcher m = p.matcher(begin);
			// "0" is used when the name holds no run of characters in the 一–龥 range; otherwise the
			// first such run becomes lowercase pinyin.
			String charactors = "0";
			if (m.find()) {
				String replace = PinyinUtils.toPinyinString(m.group(0));
				charactors = replace.toLowerCase();
			}
			StringBuilder sb = new StringBuilder();
			// The entry is the name, "@@@@", the initials, the pinyin part, "$" and the id; a name
			// "Abc" with initials X and id 42 gives "Abc@@@@X0$42".
			sb.append(brandList.get(i).getName()).append("@@@@")
					.append(homeAct.brandInitials).append(charactors).append("$")
					.append(brandList.get(i).getId());
			homeAct.cachedItems.add(sb.toString());
			homeAct.localStore.saveBrand(sb.toString(), upDateDate);

		}
		homeAct.handler.sendEmptyMessage(1111);

	}

}
