/*
 * Shows advertisement images in a ViewPager, one page for each Advertisement_ in the given list.
 * instantiateItem inflates a layout, decodes the ad's Base64 image into it, adds it to the
 * container and returns the view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes it. Pages whose ad is clickable pass taps to the
 * OnClickAdvertisement callback given to the constructor.
 */
package com.bellenor.SanimarkLite.cart;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.homescreen.Advertisement_;
import com.bellenor.SanimarkLite.util.AppUtil;

import java.util.List;

public class CustomAdvPagerAdapter extends PagerAdapter {

	/**
	 * Callback that receives the advertisement behind a tapped page.
	 */
	public interface OnClickAdvertisement {
		void onclickAdvertisement(Advertisement_ advertisement);
	}

	private List<Advertisement_> advertisement_list;
	private Context mContext;
	private OnClickAdvertisement onClickAdvertisement;

	public CustomAdvPagerAdapter(Context context,
			List<Advertisement_> advertisement_list,
			OnClickAdvertisement onClickAdvertisement) {
		mContext = context;
		this.advertisement_list = advertisement_list;
		this.onClickAdvertisement = onClickAdvertisement;
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		final Advertisement_ advertisement = advertisement_list.get(position);
		ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(
				R.layout.list_item_home_adv, collection, false);
		ImageView img_adv = (ImageView) layout.findViewById(R.id.img_adv);
		// The string is trimmed before decoding; if the helper returns null, the ImageView keeps
		// whatever the layout set.
		Bitmap bitmap = AppUtil.getBitmapFromBase64(advertisement.getAdImage()
				.trim());
		if (bitmap != null) {
			img_adv.setImageBitmap(bitmap);
		}

		// The tag carries the ad, so the click listener reads it from the view instead of relying
		// on a captured position.
		layout.setTag(advertisement_list.get(position));
		// Only an isclickable value of exactly 1 gets a listener; any other value leaves the page
		// without a click action.
		if (advertisement_list.get(position).getIsclickable() == 1l) {
			layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Advertisement_ advertisement_ = (Advertisement_) v.getTag();
					onClickAdvertisement.onclickAdvertisement(advertisement_);

				}
			});
		}
		collection.addView(layout);
		return layout;

	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		collection.removeView((View) view);
	}

	@Override
	public int getCount() {
		return advertisement_list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int position) {

		return "";

	}

}
