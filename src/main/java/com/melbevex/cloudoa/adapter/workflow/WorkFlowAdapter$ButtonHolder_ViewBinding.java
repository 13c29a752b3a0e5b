/*
 * Binds seven action buttons into a ButtonHolder, on top of the root bound by the base class, and
 * nulls them all on unbind. Each id must exist and be a Button, or construction throws. Two ids
 * are camelCase (revokeButton, finishButton) while the others use underscores, so the layout must
 * spell each one exactly as written here.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$ButtonHolder_ViewBinding<T extends WorkFlowAdapter.ButtonHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$ButtonHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    target.temporaryStorageButton = Utils.findRequiredViewAsType(source, R.id.temporary_storage_button, "field 'temporaryStorageButton'", Button.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.terminationButton = Utils.findRequiredViewAsType(source, R.id.termination_button, "field 'terminationButton'", Button.class);
    target.revokeButton = Utils.findRequiredViewAsType(source, R.id.revokeButton, "field 'revokeButton'", Button.class);
    target.finishButton = Utils.findRequiredViewAsType(source, R.id.finishButton, "field 'finishButton'", Button.class);
    target.readButton = Utils.findRequiredViewAsType(source, R.id.read_button, "field 'readButton'", Button.class);
  }

  @Override
  public void unbind() {
    // target is captured before super.unbind() clears this.target. The base class nulls root, and
    // this method nulls the seven buttons.
    WorkFlowAdapter.ButtonHolder target = this.target;
    super.unbind();

    target.submitButton = null;
    target.temporaryStorageButton = null;
    target.backButton = null;
    target.terminationButton = null;
    target.revokeButton = null;
    target.finishButton = null;
    target.readButton = null;
  }
}
