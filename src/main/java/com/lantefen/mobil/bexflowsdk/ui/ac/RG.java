/*
 * Registration screen that binds a page indicator to a ViewPager backed by a RegisterPagerAdapter.
 * It then creates a RegisterController with the indicator and forwards activity results and back
 * presses to it. The toolbar home arrow goes through the same back path, so all navigation
 * decisions rest with the controller.
 */
package com.lantefen.mobil.bexflowsdk.ui.ac;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.RegisterRequest;
import com.rd.PageIndicatorView;

import app.auth.RegisterController;
import base.BaseActivity;
import base.RegisterPagerAdapter;

public class RG extends BaseActivity {

	public PageIndicatorView pageIndicator;
	public ViewPager viewPager;
	public RegisterController controller;
	public RegisterRequest registerRequest;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.bxflow_activity_register_main);
		pageIndicator = findViewById(R.id.circle_indicator);

		// The pager is created in code rather than looked up from the layout, and it gets its
		// adapter before the indicator is bound to it.
		viewPager = new ViewPager(this);
		RegisterPagerAdapter adapter = new RegisterPagerAdapter();

		viewPager.setAdapter(adapter);
		pageIndicator.setViewPager(viewPager);
		// Starts the indicator on the first page.
		pageIndicator.setSelection(0);

		// The controller receives the indicator but not the pager.
		controller = new RegisterController(this, pageIndicator);
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		controller.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// The up arrow behaves exactly like the back button.
		if (itemId == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onBackPressed() {
		controller.onBackPressed();
	}
}
