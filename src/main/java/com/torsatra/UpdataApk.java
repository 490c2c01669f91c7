package com.torsatra;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UpdataApk {
	private Context mContext = null;

	/**
	 * Must run before checkUpdateInfo; until then mContext is null.
	 */
	public void UpdateManager(Context context) {
		mContext = context;
	}

	// Google Play版: 打开应用自己的商店页面
	public void checkUpdateInfo() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName()));
		mContext.startActivity(intent);
	}
}
