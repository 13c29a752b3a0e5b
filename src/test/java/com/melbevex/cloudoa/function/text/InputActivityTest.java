/*
 * Drives InputActivity under Robolectric through the extras of InputContract: launch() builds it
 * with a title, a starting text and a length limit. Each test then edits the EditText and checks
 * the counter, the result handed back, or how the text is cut. Confirming goes through the
 * make_sure menu item, and the main looper is then idled so that posted work runs before the
 * result is read.
 */
package com.melbevex.cloudoa.function.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {

    /**
     * setup() creates, starts and resumes the activity with the given data and maxLength, so its
     * views are ready before the test touches them.
     */
    private ActivityController<InputActivity> launch(String data, int maxLength) {
        Intent intent = new Intent()
                .putExtra(InputContract.TITLE, "姓名")
                .putExtra(InputContract.DATA, data)
                .putExtra(InputContract.MAX_LENGTH, maxLength);
        return Robolectric.buildActivity(InputActivity.class, intent).setup();
    }

    @Test
    public void confirmedTextComesBackTrimmed() {
        InputActivity activity = launch("张三", 10).get();
        assertEquals("姓名", activity.getSupportActionBar().getTitle());
        EditText content = activity.findViewById(R.id.content_view);
        TextView num = activity.findViewById(R.id.num_view);
        assertEquals("张三", content.getText().toString());

        content.setText("  李四  ");
        // The counter counts the surrounding spaces. Two spaces, two characters and two spaces
        // make 6 against the limit of 10, so it shows the untrimmed length.
        assertEquals("6/10", num.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.make_sure);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the text with its spaces trimmed.
        assertEquals("李四", shadowOf(activity).getResultIntent().getStringExtra(InputContract.RESULT_DATA));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankInputStaysOpenWithHint() {
        // A null DATA extra starts the field empty.
        InputActivity activity = launch(null, 10).get();
        EditText content = activity.findViewById(R.id.content_view);
        // Spaces alone count as empty once trimmed, so confirming must refuse them.
        content.setText("   ");
        shadowOf(activity).clickMenuItem(R.id.make_sure);
        shadowOf(Looper.getMainLooper()).idle();

        // utilcode's ToastUtils shows its text in a view of its own
        assertEquals("内容不能为空", SignIn.toast());
        // With no result intent and no finish, the screen stays open after the refusal.
        assertNull(shadowOf(activity).getResultIntent());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void overLongTextIsCutToTheLimit() {
        // With a limit of 4, the six-character starting text is cut to its first four characters
        // at launch. Later edits are cut the same way.
        InputActivity activity = launch("一二三四五六", 4).get();
        EditText content = activity.findViewById(R.id.content_view);
        assertEquals("一二三四", content.getText().toString());
        content.setText("甲乙丙丁戊己");
        assertEquals("甲乙丙丁", content.getText().toString());
    }
}
