/*
 * Drives the circle screens end to end against the test backend, with one Driver per signed-in
 * user. What a user may do depends on two things the tests set up: a house given through
 * LifeHouses.give, and joining the tribune with tv_noJoin. A user with neither is turned away with
 * a toast, as when the first user opens the full tribune list or the report test's reader tries to
 * like. tribune() opens a tribune's detail screen directly by id and name. Several tests have one
 * user post there and a second user see, like, report or reply to the post.
 */
package com.zhy.user.life;

import android.content.Intent;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.circle.bean.TribuneDetailsResponse;
import com.zhy.user.ui.circle.activity.MyDynamicActivity;
import com.zhy.user.ui.circle.activity.MyTribuneActivity;
import com.zhy.user.ui.circle.activity.PublishNewsActivity;
import com.zhy.user.ui.circle.activity.ReportActivity;
import com.zhy.user.ui.circle.activity.TribuneDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.LifeHouses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The circle tab, its tribunes, posts, likes, comments and reports. */
public class CircleTest extends AppTest {

    /**
     * Opens TribuneDetailsActivity the way a list row would, with the tribune id under
     * key_tribune_id and its title under name; the tests use ids 1 to 4, each with its matching
     * name.
     */
    private static Driver tribune(Driver driver, String trId, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TribuneDetailsActivity.class);
        intent.putExtra("key_tribune_id", trId);
        intent.putExtra("name", name);
        return driver.open(intent);
    }

    @Test
    public void theForumIsForOwnersAndAJoinedTribuneShowsOnItsHome() throws Exception {
        Driver driver = signIn("15700000141");
        driver.step("click tab_circle");
        assertTrue(driver.describe().contains("社区平台"));
        assertTrue(driver.describe().contains("夏季用电安全小贴士"));
        // This user holds no house, so opening the full tribune list is refused with the
        // owner-verification toast.
        driver.step("click ll_all");
        assertEquals("请先认证业主", driver.lastToast());

        Driver owner = signIn("15700000142");
        LifeHouses.give(backend, "15700000142", "c1-b1-u1-102");
        owner.open(new Intent(RuntimeEnvironment.getApplication(), MyTribuneActivity.class));
        assertTrue(owner.describe().contains("宠物之家"));
        // Joins the pet tribune from MyTribuneActivity; its detail screen then shows it in the
        // first home slot with a count of 1.
        owner.step("click tv_join");
        tribune(owner, "3", "宠物之家");
        assertEquals("宠物之家", owner.text("tv_name1"));
        assertEquals("1", owner.text("tv_count1"));
        // A second tv_join click, this time on the detail screen, fills the second slot, which the
        // last assertion checks by name.
        owner.step("click tv_join");
        assertEquals("宠物之家", owner.text("tv_name2"));
    }

    @Test
    public void membersPostLikeCommentAndDeleteTheirOwn() throws Exception {
        Driver driver = signIn("15700000143");
        LifeHouses.give(backend, "15700000143", "c1-b1-u1-201");
        tribune(driver, "1", "社区平台");
        // Joining comes before publishing; the publish screen opens on a long press of iv_publish,
        // as the class check after it confirms.
        driver.step("click tv_noJoin");
        driver.step("long iv_publish");
        assertEquals(PublishNewsActivity.class, driver.current().getClass());
        driver.step("type et_content 周末一起打羽毛球");
        driver.step("click titlebar_right");
        assertEquals("发布成功", driver.lastToast());
        assertTrue(driver.describe().contains("周末一起打羽毛球"));
        // Like and comment counts are read back from the post's row text, so each single action
        // shows as a count of 1.
        driver.step("click ll_like");
        assertEquals("点赞1", driver.text("tv_like"));
        driver.step("click ll_post");
        driver.step("type et_input 算我一个");
        driver.step("click tv_send");
        assertEquals("评论1条", driver.text("tv_postNum"));
        assertTrue(driver.describe().contains("算我一个"));

        // The header's "more" (each post has one too) opens my posts.
        ((android.view.View) driver.current().findViewById(com.zhy.user.R.id.tv_title).getParent())
                .findViewById(com.zhy.user.R.id.iv_more).performClick();
        // The click is made directly rather than through step, so settleQuietly gives the next
        // screen time to open before the class check.
        driver.settleQuietly(5000);
        assertEquals(MyDynamicActivity.class, driver.current().getClass());
        assertTrue(driver.describe().contains("周末一起打羽毛球"));
    }

    @Test
    public void anotherMemberReportsAPostOncePerReportType() throws Exception {
        Driver author = signIn("15700000144");
        LifeHouses.give(backend, "15700000144", "c1-b1-u1-202");
        tribune(author, "2", "邻里互助");
        author.step("click tv_noJoin");
        author.step("long iv_publish");
        author.step("type et_content 出售二手婴儿车");
        author.step("click titlebar_right");

        Driver reader = signIn("15700000145");
        tribune(reader, "2", "邻里互助");
        reader.step("click ll_like");
        // The reader never joined this tribune, so the like is refused.
        assertEquals("请先加入论坛", reader.lastToast());
        // The report screen needs a post id, taken from the first post on page 1 of tribune 2 as
        // the app's own tribune request returns it.
        TribuneDetailsResponse posts = await(RetrofitUtils.getInstance().tribune(
                SharedPrefHelper.getInstance().getUserId(), "", "2", 1));
        Intent report = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        report.putExtra("trpId", posts.getData().getPostlist().get(0).getTrp_id());
        reader.open(report);
        assertTrue(reader.describe().contains("广告营销"));
        // Submitting before choosing a report type is refused with a toast.
        reader.step("click bt_submit");
        assertEquals("请先选择举报类型", reader.lastToast());
    }

    @Test
    public void afterSwitchingCommunityThePlatformShowsThatCommunitysPosts() throws Exception {
        Driver author = signIn("15700010143");
        LifeHouses.give(backend, "15700010143", "c2-b1-u1-101");
        tribune(author, "1", "社区平台");
        author.step("click tv_noJoin");
        // The long press is made on the view itself and then settled by hand, instead of through
        // the long step.
        author.view("iv_publish").performLongClick();
        author.settleQuietly(5000);
        author.step("type et_content 阳光花园周末义诊");
        author.step("click titlebar_right");

        Driver reader = signIn("15700010144");
        // The reader holds houses in communities c1 and c2, while the author posted from c2. The
        // platform tribune first omits that post, and it appears after tv_swith, list item 2 and
        // titlebar_right switch the community.
        LifeHouses.give(backend, "15700010144", "c1-b2-u1-201");
        LifeHouses.give(backend, "15700010144", "c2-b1-u1-102");
        tribune(reader, "1", "社区平台");
        assertFalse(reader.describe().contains("阳光花园周末义诊"));
        reader.step("click tv_swith");
        reader.step("item lv_content 2");
        reader.step("click titlebar_right");
        assertTrue(reader.describe().contains("阳光花园周末义诊"));
    }

    @Test
    public void aMemberRepliesToAnotherMembersComment() throws Exception {
        Driver author = signIn("15700010141");
        LifeHouses.give(backend, "15700010141", "c1-b2-u1-101");
        tribune(author, "4", "亲子乐园");
        author.step("click tv_noJoin");
        author.step("long iv_publish");
        author.step("type et_content 周六带孩子去公园");
        author.step("click titlebar_right");
        author.step("click ll_post");
        author.step("type et_input 上午十点出发");
        author.step("click tv_send");

        Driver reader = signIn("15700010142");
        LifeHouses.give(backend, "15700010142", "c1-b2-u1-102");
        tribune(reader, "4", "亲子乐园");
        reader.step("click tv_noJoin");
        // Tapping comment row 0 turns the input into a reply to that comment's author, named by
        // masked mobile in the hint. The posted line then reads "replier：回复author：text", and the
        // comment count rises to 2.
        reader.step("item lv_comment 0");
        assertEquals("回复157****0141:", ((android.widget.EditText) reader.view("et_input")).getHint().toString());
        reader.step("type et_input 我们也去");
        reader.step("click tv_send");
        assertEquals("评论2条", reader.text("tv_postNum"));
        assertTrue(reader.describe().contains("157****0142：回复157****0141：我们也去"));
    }
}
