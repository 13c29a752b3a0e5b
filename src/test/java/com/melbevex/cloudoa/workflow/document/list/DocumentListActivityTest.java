/*
 * Creates and submits a dispatch instance directly through the Retrofit WorkFlowService under one
 * session. It then opens DocumentListActivity under another session and checks that the document
 * shows with its title and the in-progress label. This ties the service calls that forms make to
 * what the document list reads back.
 */
package com.melbevex.cloudoa.workflow.document.list;

import android.content.Intent;
import android.view.View;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.Attendance;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.WorkFlowService;
import com.melbevex.cloudoa.dto.workflow.CreateInstanceReq;
import com.melbevex.cloudoa.dto.workflow.QueryForm;
import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DocumentListActivityTest {

    /** A dispatch 李娜 sent through the workflow services is 张伟's to-do document, as the OA card "5" opens the list. */
    @Test
    public void sentDocumentIsToDo() throws Exception {
        SignIn.session("13800000002");
        WorkFlowService service = RetrofitUtils.getRetrofit().create(WorkFlowService.class);
        // blockingFirst waits for the call's first emission. The data groups of the first step's
        // first user are sent back unchanged as the form contents.
        WorkFlowInstance ins = service.createInstance(new CreateInstanceReq("dispatch")).blockingFirst().data;
        QueryForm form = new QueryForm();
        form.setInstanceId(ins.getId());
        form.setItemId(ins.getItemId());
        form.setInsName("关于年会安排的通知");
        form.setDataGroups(ins.getSteps().get(0).getUsers().get(0).getDataGroups());
        // Response code "200" means the step was accepted. The title set through insName is the
        // one the list is expected to show.
        assertEquals("200", service.submitStep(form).blockingFirst().code);

        SignIn.session("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentListActivity.class)
                .putExtra("office_document", false).putExtra("work_flow_title", "");
        DocumentListActivity a = Robolectric.buildActivity(DocumentListActivity.class, intent).setup().get();
        View list = a.findViewById(R.id.recycler_view);
        // The list is read once, after any text has appeared, so both assertions check the same
        // snapshot.
        SignIn.await(() -> Attendance.texts(list).size() > 0);
        List<String> shown = Attendance.texts(list);
        assertTrue(shown.toString(), shown.contains("关于年会安排的通知"));
        assertTrue(shown.toString(), shown.contains("处理中"));
    }
}
