/*
 * Lets the user pick between two languages with a pair of check boxes, saving a numeric code and
 * returning to HomePageActivity. The boxes act as a pair: checking one unchecks the other through
 * their change listeners. Every state change also starts HomePageActivity with the CLEAR_TOP and
 * CLEAR_TASK flags. Taps on the surrounding rows go to onClick, which sets both boxes directly and
 * so drives the same listeners.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.HomePageActivity;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;

public class SelectLanguageActivity extends MosActivity {

    @BindView(R.id.checkbox_select_zh_cn)
    CheckBox mCheckboxSelectZhCn;
    @BindView(R.id.linearlayout_select_zh_cn)
    LinearLayout mLinearlayoutSelectZhCn;
    @BindView(R.id.checkbox_select_language)
    CheckBox mCheckboxSelectEng;
    @BindView(R.id.linearlayout_select_english)
    LinearLayout mLinearlayoutSelectEnglish;

    public static void start(Context mContext) {

        Intent intent = new Intent(mContext, SelectLanguageActivity.class);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        ButterKnife.bind(this);
        // Changing the partner box fires its listener when its state changes, which starts
        // HomePageActivity. Only the listener whose box ends up checked calls selectLanguage,
        // so the saved code matches the checked box.
        mCheckboxSelectEng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked notifies the partner's listener only when the partner's state
                // actually changes, so the two listeners do not call each other endlessly.
                mCheckboxSelectZhCn.setChecked(!b);
                if (b) selectLanguage(1);
                Intent intent = new Intent(SelectLanguageActivity.this, HomePageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });
        mCheckboxSelectZhCn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCheckboxSelectEng.setChecked(!b);
                if (b) selectLanguage(2);
                Intent intent = new Intent(SelectLanguageActivity.this, HomePageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });
    }

    /**
     * @param code 语言种类
     */
    private void selectLanguage(int code) {
        // Saves the code before calling HomePageActivity.reStart. The box in mCheckboxSelectEng
        // passes 1 and mCheckboxSelectZhCn passes 2.
        MultiLanguageUtil.saveSelectLanguage(SelectLanguageActivity.this, code);
        HomePageActivity.reStart(this);

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    @OnClick({R.id.linearlayout_select_english, R.id.linearlayout_select_zh_cn})
    public void onClick(View view) {
        // code stays 0 only when the clicked view matches neither row ID; in that case the process
        // is ended with System.exit(0) after HomePageActivity is started.
        int code = 0;
        switch (view.getId()) {
            case R.id.linearlayout_select_english:
                // Example: tapping this row while mCheckboxSelectZhCn is checked makes the Eng
                // listener uncheck ZhCn, whose listener sees false and starts HomePageActivity
                // without saving. The Eng listener then saves code 1 and starts HomePageActivity.
                // The next line then changes nothing, because ZhCn is already unchecked.
                mCheckboxSelectEng.setChecked(true);
                mCheckboxSelectZhCn.setChecked(false);
                code = 1;
                break;
            case R.id.linearlayout_select_zh_cn:
                mCheckboxSelectEng.setChecked(false);
                mCheckboxSelectZhCn.setChecked(true);
                code = 2;
                break;

        }

        // Starts HomePageActivity once more after the listeners have run, again clearing the task.
        Intent intent = new Intent(this, HomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        if (code == 0) {
            System.exit(0);
        }


    }
}
