package app.fenririx.com.views.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import app.fenririx.com.constants.Constants;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * UIUtils:<br/>
 * <p>
 * <br/>Classe contenant toutes les méthodes utilitaires permettant de manipuler les différents éléments de l'interface graphique.
 */
public class UIUtils {
    /**
     * shortToast:<br/>
     * <br/>Affiche un toast court.
     *
     * @param message Message du toast à afficher.
     */
    public static void shortToast(@NonNull String message) {
        // Checked at runtime because @NonNull is only a lint hint and does not stop a null
        // argument.
        if (message == null)
            throw new AssertionError("message cannot be null");
        Toast.makeText(Constants.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * longToast:<br/>
     * <br/>Affiche un toast long.
     *
     * @param message Message du toast à afficher.
     */
    public static void longToast(String message) {
        if (message == null)
            throw new AssertionError("message cannot be null");
        Toast.makeText(Constants.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * shortSnackBar:<br/>
     * <br/>Affiche un snackbar court sur la vue passée en paramètres.
     *
     * @param content Vue dans laquelle afficher le snackbar.
     * @param message Message du snackbar à afficher.
     */
    public static void shortSnackBar(@NonNull View content, @NonNull String message) {
        // Both arguments are checked before Snackbar.make, so a null fails here with a named
        // message.
        if (content == null)
            throw new AssertionError("content cannot be null");
        if (message == null)
            throw new AssertionError("message cannot be null");
        Snackbar.make(content, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * longSnackBar:<br/>
     * <br/>Affiche un snackbar long sur la vue passée en paramètres.
     *
     * @param content Vue dans laquelle afficher le snackbar.
     * @param message Message du snackbar à afficher.
     */
    public static void longSnackBar(@NonNull View content, @NonNull String message) {
        if (content == null)
            throw new AssertionError("content cannot be null");
        if (message == null)
            throw new AssertionError("message cannot be null");
        Snackbar.make(content, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * validateMaterialEditTexts:<br/>
     * <br/>Vérifie que les champs passés en paramètres ne sont pas vides et marque en erreur ceux qui le sont.
     *
     * @param views Les différents champs dont on veut vérifier la validité.
     * @return Retourne true si tous les champs sont valides.
     */
    public static boolean validateMaterialEditTexts(MaterialEditText... views) {
        boolean state = true;
        for (MaterialEditText editText : views) {
            // Null entries are skipped and count as valid. Only blank or whitespace-only fields
            // set the error and turn the result false.
            if (editText != null && editText.getText().toString().trim().isEmpty()) {
                // An empty error string puts the field into its error state without showing any
                // text.
                editText.setError("");
                state = false;
            }
        }
        return state;
    }

    /**
     * Sizes the ListView to the sum of all its rows, for example when it sits inside a scroll
     * container. Returns false and changes nothing when no adapter is set.
     */
    public static boolean setListViewHeightBasedOnItems(ListView listView) {
        boolean success;
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int numberOfItems = listAdapter.getCount();
            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                // Every row view is created and measured on each call, so the cost grows with the
                // adapter's item count.
                View item = listAdapter.getView(itemPos, null, listView);
                // measure(0, 0) is unconstrained, so rows whose height depends on the list's width
                // can be measured differently than when laid out.
                item.measure(0, 0);
                totalItemsHeight += item.getMeasuredHeight();
            }
            // Get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight() * Math.max(numberOfItems - 1, 0);
            // Set list height.
            android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalItemsHeight + totalDividersHeight;
            listView.setLayoutParams(params);
            listView.requestLayout();
            success = true;
        }
        else {
            success = false;
        }
        return success;
    }

    public static void showViewWithAnimation(final View view, long duration) {
        // Only fades toward alpha 1. The view must already have a lower alpha for a fade to be
        // visible.
        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener
                        (
                                new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                        // Visibility is set at animation start so the fade is seen
                                        // from its first frame.
                                        view.setVisibility(View.VISIBLE);
                                    }
                                }
                        );
    }

    public static void hideViewWithAnimation(final View view, long duration) {
        // The view stays visible until the fade ends and only then becomes GONE. translationY is
        // also reset to 0.
        view.animate()
                .alpha(0f)
                .setDuration(duration)
                .translationY(0)
                .setListener
                        (
                                new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        view.setVisibility(View.GONE);
                                    }
                                }
                        );
    }

    public static ImageView setImage(@NonNull View view, @IdRes @NonNull int id, @NonNull String resource) {
        ImageView imageView = (ImageView) view.findViewById(id);
        if(imageView != null) {
            // Caches the original downloaded data, and dontTransform skips Glide's resize
            // transformation. Returns null without loading when the id is not found.
            Glide.with(view.getContext()).load(resource).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontTransform().into(imageView);
        }
        return imageView;
    }

    public static void setImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String resource) {
        Glide.with(context)
                .load(resource)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontTransform()
                .into(imageView);
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Asks the input method to show for the view, as an implicit request.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void zoomImageView(@NonNull final SubsamplingScaleImageView scaleImageView, Bitmap bitmap) {
        if(scaleImageView != null) {
            scaleImageView.setImage(ImageSource.cachedBitmap(bitmap));
            // Caps zoom at ten times the image's scale.
            scaleImageView.setMaxScale(10);
            InstrumentationCallbacks.setOnClickListenerCalled(scaleImageView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while zoomed resets to the minimum scale and centre. A tap at minimum
                    // scale hides the viewer instead.
                    if(scaleImageView.getScale() != scaleImageView.getMinScale()) {
                        scaleImageView.animate();
                        scaleImageView.resetScaleAndCenter();
                    }
                    else
                        v.setVisibility(View.GONE);
                }
            });
            // Shown only after the image and click handler are set, so the first tap is already
            // handled.
            scaleImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * showRecycler:<br/>
     * <br/>Affiche la vue passée en paramètres avec une animation.
     *
     * @param view Vue à afficher.
     */
    public static void showRecycler(final View view) {
        // Same fade-in as showViewWithAnimation with a fixed 500 ms duration.
        view.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener
                        (
                                new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                        view.setVisibility(View.VISIBLE);
                                    }
                                }
                        );
    }

    /**
     * hideRecycler:<br/>
     * <br/>Cache la vue passée en paramètres avec une animation.
     *
     * @param view Vue à cacher.
     */
    public static void hideRecycler(final View view) {
        // Same fade-out as hideViewWithAnimation with a fixed 500 ms duration. The view becomes
        // GONE when the animation ends.
        view.animate()
                .alpha(0f)
                .setDuration(500)
                .translationY(0)
                .setListener
                        (
                                new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        view.setVisibility(View.GONE);
                                    }
                                }
                        );
    }

    public static void scrollToTop(final ScrollView scrollView) {
        // Posted to run after pending layout, so fullScroll works with measured child sizes
        // instead of stale ones.
        scrollView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_UP);
                    }
                }
        );
    }
}
