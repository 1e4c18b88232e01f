/*
 * Data-binding class for the family pack primary account layout. It holds the layout's profile
 * image, three nested item bindings, two images and three text views, and keeps an FnfBalance plus
 * primary and secondary flags that subclasses set through the abstract setters. The static bind
 * methods attach an existing view, using the default binding component unless one is given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import mm.cws.telenor.app.mvp.model.fnf.FnfBalance;

public abstract class FamilyPackPrimaryAccountBinding extends ViewDataBinding {
  protected FnfBalance fnfBalance;

  protected Boolean showPrimary;

  protected Boolean showSecondary;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final BaseBinding itemOne;

  public final BaseBinding itemThree;

  public final BaseBinding itemTwo;

  public final CircleImageView profileImage;

  public final TextView textOne;

  public final TextView textThree;

  public final TextView textTwo;

  protected FamilyPackPrimaryAccountBinding(Object _bindingComponent, View root,
      int _localFieldCount, CircleImageView profileImage, BaseBinding itemOne,
      BaseBinding itemTwo, BaseBinding itemThree, ImageView imageOne,
      ImageView imageTwo, TextView textOne, TextView textTwo,
      TextView textThree) {
    // Passes the binding component, root view and local-field count to ViewDataBinding before the
    // child views are stored.
    super(_bindingComponent, root, _localFieldCount);
    this.profileImage = profileImage;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  public abstract void setFnfBalance(FnfBalance fnfBalance);

  public abstract void setPrimary(Boolean primary);

  public abstract void setSecondary(Boolean secondary);

  public static FamilyPackPrimaryAccountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FamilyPackPrimaryAccountBinding bind(View view, Object component) {
    // Casts the result of ViewDataBinding.bind for the layout_family_pack_primary_account layout
    // id.
    return (FamilyPackPrimaryAccountBinding) ViewDataBinding.bind(component, view, LayoutIds3.layout_family_pack_primary_account);
  }
}
