/*
 * Shows a withdrawal screen for a bound bank card and submits the amount the user types. start()
 * puts a BankdCardBindBean.BindInfoBean into the intent under "BINDINFOBEAN", and onCreate reads
 * it back to show the card name, account and balance. The generated binding sends clicks on the
 * back, withdraw-all and withdraw views to onViewClicked. Withdraw-all copies the balance into the
 * amount field. Withdraw passes the typed text to RequestPackage.Self.withdrawal and closes the
 * screen once that call succeeds.
 */
package com.zenrevio.airport.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.BankdCardBindBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.UIUtils;

public class WithdrawalsActivity extends MosActivity {

    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_cardName)
    TextView tvCardName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_all_withdrawals)
    TextView tvAllWithdrawals;
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    /**
     * This is null when the activity is started without the extra. In that case the card and
     * balance views keep their layout defaults, and withdraw-all does nothing.
     */
    private BankdCardBindBean.BindInfoBean bindinfobean;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        // The key must match the one used in start(), or the bean comes back null.
        bindinfobean = (BankdCardBindBean.BindInfoBean) getIntent().getSerializableExtra("BINDINFOBEAN");
        if(bindinfobean!=null){
            // Bank name and account are joined with no separator, so "Bank" and "1234" display as
            // "Bank1234".
            tvCardName.setText(bindinfobean.getBankName()+bindinfobean.getBankAccount());
            tvAllMoney.setText(bindinfobean.getBalance());
        }
    }

    public static void start(Context context, BankdCardBindBean.BindInfoBean bindInfoBean){
        Intent intent = new Intent(context,WithdrawalsActivity.class);
        intent.putExtra("BINDINFOBEAN",bindInfoBean);
        context.startActivity(intent);
    }


    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * The generated binding calls this for the three ids listed here, so a new clickable view
     * needs both an id in this list and a case in the switch.
     */
    @OnClick({R.id.business_back, R.id.tv_all_withdrawals, R.id.tv_withdrawals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_back://返回
                finish();
                break;
            case R.id.tv_all_withdrawals://全部提现
                if(bindinfobean!=null){
                    etMoney.setText(bindinfobean.getBalance());
                }
                break;
            case R.id.tv_withdrawals://提现
                withdrawal();
                break;
        }


    }

    /**
     * The only check is for empty text. Any other input, such as "0" or an amount above the
     * balance, is sent to the server as the raw string.
     */
    private void withdrawal() {
        String money = etMoney.getText().toString();
        if(TextUtils.isEmpty(money)){
            UIUtils.showMessage(mContext,getString(R.string.withdrawal_amount_cannot_be_empty));
            return;
        }

        // Only onSuccess is overridden, so the screen stays open unless the request reports
        // success.
        RequestPackage.Self.withdrawal(mContext, money, new JsonCallBackWrapper((MosActivity) mContext) {

            @Override
            public void onSuccess(String s) {
                UIUtils.showMessage(mContext,getString(R.string.withdrawas_success));
                finish();
            }

        });

    }
}
