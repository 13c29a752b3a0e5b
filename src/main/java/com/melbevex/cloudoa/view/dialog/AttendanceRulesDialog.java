/*
 * Shows a full-screen dialog with fixed attendance rules for lateness, leaving early and absence,
 * which is closed through the guanbi text view. onCreate inflates the layout, looks up the views
 * and then fills them, so initView must run before initEvent.
 */
package com.melbevex.cloudoa.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbevex.cloudoa.R;

public class AttendanceRulesDialog extends Dialog {
    private TextView guanbi;
    private TextView late_content;
    private TextView early_content;
    private TextView absenteeism_content;
    private RelativeLayout attend_real;

    public AttendanceRulesDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_attendance);
        // Outside touches are ignored, so the rules stay on screen until guanbi is tapped.
        this.setCanceledOnTouchOutside(false);
        initView();
        initEvent();

    }

    private void initEvent() {
        // mutate() gives this view its own drawable, so setting alpha to 50 of 255 does not change
        // other views that share the same background resource.
        attend_real.getBackground().mutate().setAlpha(50);
        late_content.setText("员工每月迟到三次以内（每次迟到不超过十五分钟）不记缺勤；超过三次后（不含三次），每迟到一次记缺勤半天；一次迟到超过十五分钟者，记缺勤半天；一次迟到两小时以上者，记缺勤一天。");
        early_content.setText("员工早退十五分钟以内记缺勤半天，超过十五分钟以上记缺勤一天。");
        absenteeism_content.setText("员工旷工除记缺勤外，还将给予通报批评并罚款（每次罚款500元）；公司严禁员工旷工，连续旷工二个工作日或一年累计旷工达三个工作日以上者，属严重违反公司规章制度并按自动离职处理，不做任何经济补偿。");
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttendanceRulesDialog.this.dismiss();
            }
        });
    }

    private void initView() {
        guanbi = (TextView) findViewById(R.id.close_tv);
        late_content = (TextView) findViewById(R.id.late_content);
        early_content = (TextView) findViewById(R.id.early_content);
        absenteeism_content = (TextView) findViewById(R.id.absenteeism_content);
        attend_real = (RelativeLayout) findViewById(R.id.attend_real);
    }

    @Override
    public void show() {
        super.show();
        //设置宽高为全屏
        final Window window = getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        // Clearing the decor padding and setting both dimensions to MATCH_PARENT lets the content
        // reach every edge of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
    }
}
