/*
 * Loads a remote image into an ImageView and maps booleans onto view visibility. loadImage picks
 * the 3x URL, or the 2x URL when the screen width is below 750, and, unless the hosting activity
 * is finishing or destroyed, builds an image request from the application context, adding the
 * placeholder, error drawable and rounded corners only when they are given.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import mm.cws.telenor.app.data.model.ImageUrl

class ImageBinder {

    fun loadImage(imageView: ImageView, imageUrl: ImageUrl?, placeHolder: Drawable?, error: Drawable?, loadPlaceHolderFirst: Boolean, applyRoundCorners: Boolean, cornerRadius: Int?) {
        // True only when placeholder-first loading is asked for and no placeholder exists; then
        // the view is hidden when no URL remains.
        val showPlaceholder = (loadPlaceHolderFirst) && placeHolder == null
        var imgUrl3X: String? = imageUrl?.imgUrl3x
        val imgUrl2X: String? = imageUrl?.imgUrl2x
        // The 2x URL replaces the 3x one even when the 2x URL is null.
        if (DisplayUtil.getScreenWidth() < 750) {
            imgUrl3X = imgUrl2X
        }
        if (showPlaceholder)
            imageView.visibility = if (imgUrl3X == null) View.GONE else View.VISIBLE
        //Load image
        val context: Activity? = imageView.context as? Activity
        // A context that is not an Activity gives null here, which passes this check, so loading
        // still proceeds.
        if(!(context?.isDestroyed == true || context?.isFinishing == true)){
            var requestBuilder: com.bumptech.glide.f? = null
            try{
                // Any exception leaves the builder null and skips the load.
                requestBuilder = com.bumptech.glide.a.t(imageView.context.applicationContext).l(imgUrl3X)
            }catch (e: Exception){
                AppLogger.logThrowable(e)
            }
            if(requestBuilder != null){
                if (placeHolder != null) requestBuilder.W(placeHolder)
                if (error != null) requestBuilder.i(error)
                if (applyRoundCorners) {
                    // Without a radius, 6 dp converted to pixels is used.
                    val roundCorners = cornerRadius ?: 6.dpToPx(imageView.resources)
                    requestBuilder.i0(RoundedCornersTransformation(roundCorners))
                }
                requestBuilder.K0()
                requestBuilder.z0(imageView)
            }
        }
    }

    fun bindImageResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    fun bindButtonIcon(button: MaterialButton, resId: Int) {
        button.setIconResource(resId)
    }

    /**
     * The boolean is inverted: true gives GONE.
     */
    fun hideView(view: View, value: Boolean) {
        view.visibility = if (value) View.GONE else View.VISIBLE
    }

    fun showView(view: View, value: Boolean) {
        view.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * False gives INVISIBLE, so the view keeps its space in the layout, unlike showView's GONE.
     */
    fun makeInvisible(view: View, value: Boolean) {
        view.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }
}
