/*
 * Custom view for one check-photo step. It inflates its item layout into itself and shows either
 * the captured check bitmap or the placeholder content. For the back side it also swaps the side
 * icon, caption and subtitle strings.
 */
package app.bank;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.CheckDepositPictureItemBinding;

public class CheckPictureView extends ConstraintLayout {

    /**
     * Dimension resource, read in pixels at construction.
     */
    private float checkImageHeight;

    public CheckDepositPictureItemBinding binding;

    public CheckPictureView(Context context) {
        super(context);

        // attachToParent true makes the inflated layout's views children of this ConstraintLayout.
        this.binding = CheckDepositPictureItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.checkImageHeight = context.getResources().getDimension(R.dimen.checkWelviToCheckPicHeight);
    }

    private void setSubtext(String text) {
        this.binding.subtitleText.setText(text);
    }

    private void setTitle(String title) {
        this.binding.captionText.setText(title);
    }

    public void setCheckImage(Bitmap bitmap) {
        this.binding.secondIcon.setImageBitmap(bitmap);
    }

    /**
     * secondIcon and rootLayout are always put in opposite states; GONE rather than INVISIBLE lets
     * the visible one take the freed space.
     */
    public void setCheckImageVisibility(boolean visible) {
        if (visible) {
            this.binding.secondIcon.setVisibility(VISIBLE);
            this.binding.rootLayout.setVisibility(GONE);
        } else {
            this.binding.secondIcon.setVisibility(GONE);
            this.binding.rootLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * The front branch changes only the icon, so title and subtext keep whatever the layout or an
     * earlier call set.
     */
    public void setSideToLayout(boolean isFront) {
        if (isFront) {
            this.binding.thirdIcon.setImageDrawable(getContext().getDrawable(R.drawable.check_picture_front_side_icon));
        } else {
            this.binding.thirdIcon.setImageDrawable(getContext().getDrawable(R.drawable.check_picture_back_side_icon));
            this.setTitle(getContext().getString(R.string.check_deposit_picture_step_back_title));
            this.setSubtext(getContext().getString(R.string.check_deposit_picture_step_back_subtext));
        }
    }

    public void setTitleImage(int id) {
        this.binding.thirdIcon.setImageResource(id);
    }
}
