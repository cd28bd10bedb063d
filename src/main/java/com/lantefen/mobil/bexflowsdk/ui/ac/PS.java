/*
 * Password reset screen that reads an optional "username" extra, hands it to a
 * PasswordResetController, and forwards activity results and back presses to that controller. The
 * toolbar home arrow takes the same back path. popBackStackOrFinish finishes the activity when
 * exactly one fragment back-stack entry remains, and otherwise pops one entry.
 */
package com.lantefen.mobil.bexflowsdk.ui.ac;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.lantefen.mobil.R;

import app.auth.PasswordResetController;
import base.BaseActivity;
import util.StringUtils2;

public class PS extends BaseActivity {

	public PasswordResetController presenter;
	public String username;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.bxflow_activity_password_reset);

		Bundle bundle = getIntent().getExtras();
		// The username is kept only when the extra exists and is non-empty; otherwise the field
		// stays null and the controller receives null.
		if (bundle != null && !StringUtils2.isEmpty(bundle.getString("username", ""))) {
			username = bundle.getString("username");
		}

		presenter = new PasswordResetController(this, username);
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		presenter.onActivityResult(requestCode, resultCode, data);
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
		presenter.backStackProcess();
	}

	public final void popBackStackOrFinish(){
		// With exactly one entry the activity finishes instead of popping; with zero or several
		// entries popBackStack is called.
		if (getFragmentManager().getBackStackEntryCount() == 1) {
			finish();
		} else {
			getFragmentManager().getBackStackEntryCount();
			getFragmentManager().popBackStack();
		}
	}
}
