/*
 * Drives four screens through Robolectric: the FAQ list and its detail page, the web page screen,
 * the two password screens and the invite screen. Each test builds an activity with
 * buildActivity(...).setup(), acts on its views with the tap, type and text helpers taken from
 * AccountTest, and checks started intents, toasts, view state or whether the activity is
 * finishing. Results that arrive later, such as the FAQ rows or the progress bar hiding, are
 * awaited with waitFor, which keeps idling the main looper until the condition holds or about 400
 * rounds pass.
 */
package com.evnerix.android;

import static com.evnerix.android.AccountTest.tap;
import static com.evnerix.android.AccountTest.text;
import static com.evnerix.android.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.evnerix.android.activity.ForgetPassWordActivity;
import com.evnerix.android.activity.InviteActivity;
import com.evnerix.android.activity.QuestionActivity;
import com.evnerix.android.activity.QuestionDetials;
import com.evnerix.android.activity.ResetPassWordActivity;
import com.evnerix.android.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** FAQ, web page, password screens and the invite screen. */
public class PagesTest extends TestSupport {

    @Test
    public void faqShowsFiveRowsAndARowOpensTheDetails() {
        QuestionActivity faq = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.recyleview);
        // The rows are filled from the server's answer, so the test polls until exactly five
        // children are laid out.
        waitFor(() -> list.getChildCount() == 5);
        // The click only records the started intent on the shadow and does not launch anything, so
        // the detail screen is built by hand from that intent below.
        list.getChildAt(3).performClick();
        Intent next = shadowOf(faq).getNextStartedActivity();
        assertEquals(QuestionDetials.class.getName(), next.getComponent().getClassName());
        QuestionDetials detail = Robolectric.buildActivity(QuestionDetials.class, next).setup().get();
        assertEquals("常见问题", text(detail, R.id.titletextview));
        tap(detail, R.id.leftimageview);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void webPageLoadsTheUrlShowsTitleAndProgressAndGoesBack() {
        String home = System.getProperty("evnerix.server") + "/";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app(), WebViewActivity.class).putExtra("url", home)).setup().get();
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(home, shadow.getLastLoadedUrl());
        // The WebView must refuse mixed content, so an http resource on an https page is never
        // loaded.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // Two history entries (home here, about below) let the first back press go back once,
        // leaving one entry, so the second press has nothing to go back to and finishes the
        // activity.
        shadow.pushEntryToHistory(home);

        // a link is followed and the page loads
        View bar = page.findViewById(R.id.pb);
        // The bar shows from setup on, before any load callback has run.
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadow.performSuccessfulPageLoadClientCallbacks();
        web.loadUrl(home + "about");
        shadow.pushEntryToHistory(home + "about");
        // The bar must reach GONE after the load callbacks and the second load, and the title view
        // must then mirror the WebView's title.
        waitFor(() -> bar.getVisibility() == View.GONE);
        assertEquals(web.getTitle(), text(page, R.id.titletextview));

        page.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void passwordToggleKeepsTheCursorAtTheEndAndBackCloses() {
        // Both password screens use the same view ids, so one loop checks each of them.
        for (Class<? extends Activity> screen : new Class[]{ForgetPassWordActivity.class, ResetPassWordActivity.class}) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            EditText password = a.findViewById(R.id.et_password);
            type(a, R.id.et_password, "secret12");
            // With the caret at 2, a toggle that kept the position would leave 2, while 8 is the
            // length of "secret12", so each toggle must move the caret to the end.
            password.setSelection(2);
            tap(a, R.id.iv_show);
            assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
            assertEquals(8, password.getSelectionStart());
            password.setSelection(2);
            tap(a, R.id.iv_show);
            assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertEquals(8, password.getSelectionStart());
            tap(a, R.id.leftimageview);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void inviteButtonShowsItsToastAndBackCloses() {
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        tap(invite, R.id.button);
        // The button has no action yet and only shows this fixed notice.
        assertEquals("功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        tap(invite, R.id.leftimageview);
        assertTrue(invite.isFinishing());
    }
}
