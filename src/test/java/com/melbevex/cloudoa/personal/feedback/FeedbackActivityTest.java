/*
 * Checks the feedback page. Whitespace-only input is refused with a toast. The counter shows typed
 * length out of 500. A real submission appends exactly one record to the server's feedback list,
 * holding the text, the session user's id and a non-empty time. The page then finishes with a
 * thank-you toast.
 */
package com.melbevex.cloudoa.personal.feedback;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.PersonalRoutes;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Ends the session and re-enables clicks so the next test does not inherit them.
     */
    @After
    public void logOut() {
        SignIn.end();
    }

    /** Blank input is refused on the phone; typed feedback reaches the server and the page closes. */
    @Test
    public void feedbackReachesTheServer() throws Exception {
        // PersonalRoutes.of gives access to the feedback records the server has received.
        PersonalRoutes routes = PersonalRoutes.of(OaServer.start());
        String userId = SignIn.session("13800000001").user.getId();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
        assertEquals("反馈建议", activity.getSupportActionBar().getTitle());
        EditText content = activity.findViewById(R.id.content_view);

        // Three spaces: the page must treat input that trims to nothing as empty.
        content.setText("   ");
        shadowOf(activity).clickMenuItem(R.id.submit);
        assertEquals("请输入反馈内容", SignIn.toast());
        int before = routes.feedbacks.size();

        content.setText("希望增加夜间模式");
        // The counter updates as text is set: the eight characters typed give "8/500".
        assertEquals("8/500", ((TextView) activity.findViewById(R.id.num_view)).getText().toString());
        shadowOf(activity).clickMenuItem(R.id.submit);
        // Submitting is asynchronous. The test waits up to 5 s for the page to finish.
        SignIn.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("感谢您的反馈", SignIn.toast());
        assertEquals(before + 1, routes.feedbacks.size());
        // The new record sits at index before, so it must be appended, not inserted.
        PersonalRoutes.Feedback f = routes.feedbacks.get(before);
        assertEquals("希望增加夜间模式", f.content);
        assertEquals(userId, f.userId);
        assertFalse(f.time.isEmpty());
    }
}
