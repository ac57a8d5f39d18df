// Stand-in for a privacy/terms consent dialog library, kept under the short names the code calls it
// by (package f.a.a.a): a small working replacement. d_2(context, termsUrl, privacyUrl); a(listener);
// a(line) adds a policy line; a(colour) the accent (links, buttons), b(colour) the text colour;
// c(title); b(text) the terms text, whose {accept} becomes the Accept word and whose
// {terms}..{/terms} and {privacy}..{/privacy} become links to the two URLs; b() shows
// it. Accept calls b_2.a(true) and is remembered in SharedPreferences, so the dialog does not show
// again; Decline calls b_2.onCancel().
package f.a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class d_2 {

    public interface b_2 {
        void onCancel();

        void a(boolean accepted);
    }

    static final String PREFERENCES = "consent_dialog";
    static final String ACCEPTED = "accepted";
    static final String ACCEPT = "Accept";
    private static final Pattern MARKERS =
            Pattern.compile("\\{accept\\}|\\{terms\\}(.*?)\\{/terms\\}|\\{privacy\\}(.*?)\\{/privacy\\}");

    private final Context context;
    private final String termsUrl;
    private final String privacyUrl;
    private final ArrayList<String> lines = new ArrayList<>();
    private b_2 listener;
    private int accentColor;
    private int textColor;
    private String title = "";
    private String termsText = "";

    public d_2(Context context, String termsUrl, String privacyUrl) {
        this.context = context;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(String line) {
        lines.add(line);
    }

    public void a(int accentColor) {
        this.accentColor = accentColor;
    }

    public void b(int textColor) {
        this.textColor = textColor;
    }

    public void c(String title) {
        this.title = title;
    }

    public void b(String termsText) {
        this.termsText = termsText;
    }

    public void b() {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (preferences.getBoolean(ACCEPTED, false)) {
            return;
        }
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, 0);
        TextView titleView = text(title);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        content.addView(titleView);
        for (String line : lines) {
            content.addView(text(line));
        }
        TextView terms = text("");
        terms.setText(terms());
        terms.setLinkTextColor(accentColor);
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        content.addView(terms);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(scrollView)
                .setCancelable(false)
                .setPositiveButton(ACCEPT, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        preferences.edit().putBoolean(ACCEPTED, true).apply();
                        listener.a(true);
                    }
                })
                .setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(accentColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(accentColor);
    }

    private TextView text(String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(textColor);
        view.setPadding(0, 0, 0, (int) (8 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    // The terms text with {accept} as the Accept word and the two marked parts as links.
    private CharSequence terms() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = MARKERS.matcher(termsText);
        int last = 0;
        while (matcher.find()) {
            builder.append(termsText, last, matcher.start());
            int start = builder.length();
            if (matcher.group(1) != null) {
                builder.append(matcher.group(1));
                builder.setSpan(new URLSpan(termsUrl), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (matcher.group(2) != null) {
                builder.append(matcher.group(2));
                builder.setSpan(new URLSpan(privacyUrl), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.append(ACCEPT);
            }
            last = matcher.end();
        }
        builder.append(termsText, last, termsText.length());
        return builder;
    }
}
