/*
 * Screen for creating a child user: onCreate binds five text fields and the add button. Each add
 * click copies the fields into a new ChildUsersElement and passes it to ApiManager.addChildUser
 * with an AddChildUserHandler built on this activity, which receives the reply.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.device.ApiManager;
import com.telberen.client.api.civil.user.AddChildUser$RequestData$ChildUsersElement;
import com.yutai.anbao2.R;

public class AddChildUserActivity extends FragmentActivity implements
		View.OnClickListener {
	private Handler handler;
	private final int requestCode = 21;
	private Button addButton;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private EditText phoneEdit;
	private EditText nicknameEdit;
	private EditText remarkEdit;

	protected void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.button1:
			// A new element is built on every click. Field text is sent exactly as typed, with no
			// trimming or empty check, so a blank field goes out as an empty string.
			AddChildUser$RequestData$ChildUsersElement element = new AddChildUser$RequestData$ChildUsersElement();

			element.username = this.usernameEdit.getText().toString();
			element.phoneNumber = this.phoneEdit.getText().toString();
			element.remark = this.remarkEdit.getText().toString();
			element.nickname = this.nicknameEdit.getText().toString();
			element.password = this.passwordEdit.getText().toString();

			ApiManager.getInstance().addChildUser(element,
					new AddChildUserHandler(AddChildUserActivity.this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_childuser);
		// onClick reads these fields directly, so they must be bound here before the button gets
		// its listener.
		this.usernameEdit = ((EditText) findViewById(R.id.editText1));
		this.passwordEdit = ((EditText) findViewById(R.id.editText2));
		this.phoneEdit = ((EditText) findViewById(R.id.editText3));
		this.nicknameEdit = ((EditText) findViewById(R.id.editText4));
		this.remarkEdit = ((EditText) findViewById(R.id.editText5));

		this.addButton = ((Button) findViewById(R.id.button1));
		addButton.setOnClickListener(this);

		this.handler = new ChildUserHandler(AddChildUserActivity.this);
	}
}
