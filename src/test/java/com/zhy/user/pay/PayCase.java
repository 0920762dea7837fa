package com.zhy.user.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.auth.activity.SubReViewAct;
import com.zhy.user.ui.home.payment.PaymentActivity;

import org.robolectric.RuntimeEnvironment;

/** Steps the PAY tests share: a verified owner, a family address, taps inside list rows. */
abstract class PayCase extends AppTest {
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Taps the view with this id inside row n of a list. */
    static void tap(Driver d, String list, int n, int id) throws Exception {
        ((ListView) d.view(list)).getChildAt(n).findViewById(id).performClick();
        d.settleQuietly(5000);
    }

    /** Taps row n of a list whose rows take the taps themselves. */
    static void row(Driver d, String list, int n) throws Exception {
        ((android.widget.AdapterView<?>) d.view(list)).getChildAt(n).performClick();
        d.settleQuietly(5000);
    }

    /** The text of the showing hint dialog (a progress dialog may have come later), confirmed with tv_cancel. */
    static String hint(Driver d) throws Exception {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.view.View text = dialog.isShowing() ? dialog.findViewById(com.zhy.user.R.id.tv_content) : null;
            if (text != null && dialog.findViewById(com.zhy.user.R.id.tv_confirm) == null) {
                String content = ((android.widget.TextView) text).getText().toString();
                dialog.findViewById(com.zhy.user.R.id.tv_cancel).performClick();
                d.settleQuietly(5000);
                return content;
            }
        }
        throw new AssertionError("no hint on " + d.describe());
    }

    /** Walks the address picker: 北京市 → 示例家园小区 → 1号楼 → 1单元 → house n of the unit. */
    static void pickHome(Driver d, int house) throws Exception {
        d.step("click rl_city");
        ((ListView) d.view("lv_city")).getChildAt(0).performClick();
        d.settleQuietly(5000);
        ((ListView) d.view("lv_community")).getChildAt(0).performClick();
        d.settleQuietly(5000);
        d.step("item lv_sort1 0");
        d.step("item lv_sort 0");
        d.step("item lv_sort " + house);
    }

    /** A new user who proves to own house n of 示例家园小区 1号楼1单元 by the owner's SMS code. */
    static Driver owner(String mobile, int house, String ownerPhone) throws Exception {
        Driver d = signIn(mobile);
        d.open(intent(IdentityAuthActivity.class));
        d.step("click own1_rl");
        d.step("type et_username 张三");
        d.step("type et_phone " + mobile);
        d.step("type et_idCard 11010519491231002X");
        pickHome(d, house);
        d.step("click bt_save");
        d.step("click ll_authInfo");
        d.step("click into_ll");
        d.step("type code_et " + ownerPhone);
        d.step("click sure_btn");
        d.step("type code_et @sms");
        d.step("click submit_btn");
        assertEquals(SubReViewAct.class, d.current().getClass());
        return d;
    }

    /** Adds a 我家 address for house n on the payment centre, as iv_add leads. */
    static Driver withAddress(Driver d, int house) throws Exception {
        d.open(intent(PaymentActivity.class));
        d.step("click iv_add");
        d.step("click ll_family");
        tap(d, "lv_content", 0, com.zhy.user.R.id.layout_select);
        d.step("click bt_confirm");
        pickHome(d, house);
        d.step("click bt_save");
        return d;
    }
}
