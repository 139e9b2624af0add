/*
 * Walks member 1's wallet from its balances through binding a bank card to a withdrawal, then
 * reads the balances again from a freshly launched wallet. The withdrawal screen uses the card
 * just bound, so binding must come first.
 */
package com.zenrevio.airport.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenrevio.airport.AppTestCase;
import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.BindBankCardActivity;
import com.zenrevio.airport.activity.business.WalletActivity;
import com.zenrevio.airport.activity.business.WithdrawalsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Member 1's wallet: ¥164.50 earned, ¥20.00 of it frozen by a pending withdrawal. */
@Config(qualifiers = "w360dp-h1600dp")
public class WalletTest extends AppTestCase {

    @Test
    public void bindCardAndWithdraw() throws Exception {
        login();
        Activity wallet = launch(WalletActivity.class, null);
        // The withdrawable amount is the total less the frozen part: 164.50 − 20.00 = 144.50.
        assertEquals("¥164.50", text(wallet, R.id.tv_totalMoney));
        assertEquals("¥144.50", text(wallet, R.id.tv_withdrawalsmoney));

        Activity bind = open(wallet, wallet.findViewById(R.id.toobat_right), BindBankCardActivity.class);
        // All five fields are filled before saving, and saving adds the card and closes the
        // screen.
        type(bind, R.id.et_bank_person, "张小航");
        type(bind, R.id.et_card_id, "310105199206180000");
        type(bind, R.id.et_bank_account, "6222020200001234");
        type(bind, R.id.et_deposit_bank, "工商银行");
        type(bind, R.id.et_mobile, "13800138000");
        click(bind.findViewById(R.id.bt_save));
        assertEquals(string(R.string.add_successfu), toast());
        assertTrue(bind.isFinishing());

        Activity withdraw = open(wallet, wallet.findViewById(R.id.tv_withdrawals), WithdrawalsActivity.class);
        // The withdrawal screen names the bound card as bank name followed by account number, and
        // offers the whole withdrawable 144.50.
        assertEquals("工商银行6222020200001234", text(withdraw, R.id.tv_cardName));
        assertEquals("144.50", text(withdraw, R.id.tv_all_money));
        click(withdraw.findViewById(R.id.tv_withdrawals));
        // An empty amount is refused with a toast, and the screen stays open.
        assertEquals(string(R.string.withdrawal_amount_cannot_be_empty), toast());
        assertFalse(withdraw.isFinishing());
        type(withdraw, R.id.et_money, "50");
        click(withdraw.findViewById(R.id.tv_withdrawals));
        assertEquals(string(R.string.withdrawas_success), toast());
        assertTrue(withdraw.isFinishing());

        Activity again = launch(WalletActivity.class, null);
        // The ¥50 withdrawal is frozen as well: frozen goes from 20.00 to 70.00, and withdrawable
        // from 144.50 to 94.50.
        assertEquals("¥70.00", text(again, R.id.tv_frozenmoney));
        assertEquals("¥94.50", text(again, R.id.tv_withdrawalsmoney));
    }
}
