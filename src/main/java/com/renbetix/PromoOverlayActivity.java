/*
 * A full-screen translucent activity that shows one promotional image described by a PopupPayload.
 * The payload travels as bytes in an intent extra, alongside a source string. onCreate decodes
 * both and finishes at once if there is no image. Otherwise it builds the views in code and starts
 * loading the image. It broadcasts the close action once the views are built and the dismiss
 * action from onDestroy, each carrying the same payload and source. addActions gives a receiver
 * all three package-prefixed action names.
 */
package com.renbetix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.lanretia.DeviceUtils;
import net.lanretia.DismissClickListener;
import net.lanretia.ImageClickListener;
import net.lanretia.ImageInfo;
import net.lanretia.ImageLoadCallback;
import net.lanretia.ImageLoader;
import net.lanretia.JsonUtil;
import net.lanretia.Logger;
import net.lanretia.LoggerFactory;
import net.lanretia.PopupPayload;
import net.lanretia.StringConstants;

public class PromoOverlayActivity extends Activity {
    private static final Logger log = LoggerFactory.getLogger(StringConstants.LOG_TAG);

    public static final String EXTRA_PAYLOAD = StringConstants.EXTRA_PAYLOAD_KEY;
    public static final String EXTRA_SOURCE = StringConstants.EXTRA_SOURCE_KEY;

    private PopupPayload ad;
    private String source;

    /**
     * Shared by the launch intent and both broadcasts. The payload is serialized to bytes, and
     * setPackage limits delivery to components of this app.
     */
    public static Intent buildIntent(Context context, Intent intent, PopupPayload ad, String source) {
        intent.putExtra(EXTRA_PAYLOAD, JsonUtil.toBytes(ad));
        intent.putExtra(EXTRA_SOURCE, source);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public static IntentFilter addActions(Context context, IntentFilter filter) {
        filter.addAction(getShowAction(context));
        filter.addAction(getCloseAction(context));
        filter.addAction(getDismissAction(context));
        return filter;
    }

    /**
     * Action names are prefixed with the package name, so two apps using this class get distinct
     * actions.
     */
    public static final String getShowAction(Context context) {
        return context.getPackageName() + StringConstants.ACTION_SUFFIX_SHOW;
    }

    /**
     * Returns null for a null intent. What it returns for a missing extra depends on
     * JsonUtil.fromBytes.
     */
    public static PopupPayload parsePayload(Intent intent) {
        return intent != null
                ? JsonUtil.fromBytes(intent.getByteArrayExtra(EXTRA_PAYLOAD), PopupPayload.class) : null;
    }

    public static PopupPayload getAd(PromoOverlayActivity activity) {
        return activity.ad;
    }

    /**
     * NEW_TASK lets this start from a non-activity context. Any exception from building or
     * starting the intent is swallowed, so the call never throws.
     */
    public static void launch(Context context, PopupPayload ad, String source) {
        try {
            Intent intent = new Intent(context, PromoOverlayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(buildIntent(context, intent, ad, source));
        } catch (Exception e) {
        }
    }

    public static final String getDismissAction(Context context) {
        return context.getPackageName() + StringConstants.ACTION_SUFFIX_DISMISS;
    }

    public static final String getCloseAction(Context context) {
        return context.getPackageName() + StringConstants.ACTION_SUFFIX_CLOSE;
    }

    public static String getSourceExtra(Intent intent) {
        return intent != null ? intent.getStringExtra(EXTRA_SOURCE) : null;
    }

    public static String getSource(PromoOverlayActivity activity) {
        return activity.source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        ad = PromoOverlayActivity.parsePayload(intent);
        source = PromoOverlayActivity.getSourceExtra(intent);

        // Without an image there is nothing to show, so the activity closes before any view or
        // broadcast is made.
        if (ad == null || ad.getContent() == null || ad.getContent().getImage() == null) {
            finish();
            return;
        }

        RelativeLayout frameLayout = new RelativeLayout(this);
        setContentView(frameLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setGravity(Gravity.CENTER);
        // Clicks on the dimmed backdrop around the image go to DismissClickListener.
        frameLayout.setOnClickListener(new DismissClickListener(this));
        frameLayout.setBackgroundColor(Color.parseColor("#A0000000"));

        ImageInfo image = ad.getContent().getImage();

        ImageView imageView = new ImageView(this);
        // The image needs an id so the label can be positioned relative to it with ALIGN_LEFT and
        // ALIGN_TOP.
        imageView.setId(android.R.id.primary);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image's width and height are treated as dp and converted to px. FIT_XY stretches the
        // bitmap to exactly that box.
        RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(
                DeviceUtils.dpToPx(image.getWidth()),
                DeviceUtils.dpToPx(image.getHeight()));
        imageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameLayout.addView(imageView, imageViewLayoutParams);

        // ad label
        TextView labelTextView = new TextView(this);
        labelTextView.setText(StringConstants.AD_LABEL);
        labelTextView.setTextColor(Color.WHITE);
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        labelTextView.setBackgroundColor(Color.parseColor("#40000000"));
        labelTextView.setPadding(
                DeviceUtils.dpToPx(3.0F),
                0,
                DeviceUtils.dpToPx(3.0F),
                0);
        RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, android.R.id.primary);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_TOP, android.R.id.primary);
        frameLayout.addView(labelTextView, labelLayoutParams);
        // The label starts hidden. The load callback receives it so it can change its state once
        // loading finishes.
        labelTextView.setVisibility(View.INVISIBLE);

        ImageLoader.getInstance().load(image.getUrl(), imageView, new ImageLoadCallback(this, labelTextView));

        // Sent only after the payload check passes, so a finished-early activity never sends it.
        sendBroadcast(buildIntent(this, new Intent(getCloseAction(this)), ad, source));

        imageView.setOnClickListener(new ImageClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even when onCreate finished early, in which case ad may be null.
        sendBroadcast(buildIntent(this, new Intent(getDismissAction(this)), ad, source));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
