/*
 * Lets the user edit their display name. onCreate fills the field with the stored name, or with a
 * hint string when the name is empty, and selects all of it. The title bar gets a close button and
 * a confirm button. saveName trims the input, checks its characters, its length and whether it
 * changed, then sends it through AccountService.setName. EditNameSaveCallback receives the new
 * name for each response item, and EditNameResponseHandler handles the result.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.api.AccountService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

/**
 * 更改名字
 *
 */
public class ProfileEditNameActivity extends TitleBarActivity {

    private EditText nameEdit;

    private TextView promptView;

    /**
     * When the account has no name this holds the hint string, so saving that same hint text is
     * refused as unchanged.
     */
    private String originalName; //原始用户名

    public ProfileEditNameActivity() {
        // Nuwa hot-fix class reference
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 保存名字
     */
    final void saveName() {
        String name = nameEdit.getEditableText().toString().trim();
        // Allows only ASCII letters, digits and CJK characters from U+4E00 to U+9FA5. Surrounding
        // spaces are trimmed first, so "Tom Li" fails because of its inner space. An empty string
        // also fails because "+" needs at least one character.
        if (!name.matches("[a-zA-Z0-9\u4E00-\u9FA5]+")) {
            showToastResId(R.string.profile_edit_name_format_bad);
            return;
        }
        if (name.length() < 1) {
            showToast(getString(R.string.profile_edit_name_short_prompt_formatter, 1));
            return;
        }
        // The limit of 12 matches the one shown in the prompt text. For example, a 13-character
        // name is refused with the long-name message.
        if (name.length() > 12) {
            showToast(getString(R.string.profile_edit_name_long_prompt_formatter, 12));
            return;
        }
        if (name.equals(originalName)) {
            showToastResId(R.string.profile_edit_name_unchanged);
            return ;
        }

        // 调用API
        subscribe(new AccountService().setName(name)
                .doOnNext(new EditNameSaveCallback(this, name)), new EditNameResponseHandler(this, this));
        // The loading indicator opens with an empty message right after the request is subscribed.
        showLoadingMessage("");
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileEditNameActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameEdit = (EditText) findViewById(R.id.profile_edit_name_edit);
        promptView = (TextView) findViewById(R.id.profile_edit_name_prompt);
        // The prompt is formatted with the same limit of 12 that saveName enforces.
        final String format = getResources().getString(R.string.profile_edit_name_prompt, 12);
        promptView.setText(format);
        originalName = getComponent().customerAccessor().getName();
        if (TextUtils.isEmpty(originalName)) {
            originalName = getResources().getString(R.string.profile_edit_name_hiht);
        }
        nameEdit.setText(originalName);
        // Selecting the whole text lets the first keystroke replace the old name or hint.
        nameEdit.setSelection(0, originalName.length());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.profile_edit_name;
    }

    @Override
    public boolean setupTitleBar() {
        setTextColor(getResources().getColor(R.color.font_color_white));
        setTitleRes(R.string.profile_edit_name_title);
        setLeftButton(R.drawable.btn_title_bar_close_white_selector, new ProfileEditNameBackListener(this));
        setRightFirstButton(R.drawable.btn_title_bar_ok_white_selector, new EditNameClickListener(this));
        return true;
    }

}
