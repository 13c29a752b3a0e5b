package com.melbevex.cloudoa.personal;

/** What the personal tests share beside SignIn: the texts of a dialog. */
public class LoggedIn {

    /** The texts a dialog shows, one a line. */
    public static String texts(android.app.Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append('\n');
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        return sb.toString();
    }
}
