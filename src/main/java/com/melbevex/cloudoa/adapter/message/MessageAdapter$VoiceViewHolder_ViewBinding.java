/*
 * Binds the seven view fields of a VoiceViewHolder, which serves received and sent voice rows, and
 * clears them on unbind. Both voice layouts must contain each id below. VoiceViewHolder.bind also
 * casts chatVoicePlayView's drawable to an AnimationDrawable, so the view found for
 * chat_voice_play_view needs such a drawable.
 */
package com.melbevex.cloudoa.adapter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class MessageAdapter$VoiceViewHolder_ViewBinding<T extends MessageAdapter.VoiceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$VoiceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    // Only the ImageView type is checked here; the drawable it carries is checked later by the
    // cast in bind.
    target.chatVoicePlayView = Utils.findRequiredViewAsType(source, R.id.chat_voice_play_view, "field 'chatVoicePlayView'", ImageView.class);
    target.voiceTimeView = Utils.findRequiredViewAsType(source, R.id.voice_time_view, "field 'voiceTimeView'", TextView.class);
    target.voiceContentView = Utils.findRequiredViewAsType(source, R.id.voice_content_view, "field 'voiceContentView'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbind may run once per binding; the reference is dropped at the end so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateView = null;
    target.nameView = null;
    target.photoView = null;
    target.chatVoicePlayView = null;
    target.voiceTimeView = null;
    target.voiceContentView = null;
    target.rootView = null;

    this.target = null;
  }
}
