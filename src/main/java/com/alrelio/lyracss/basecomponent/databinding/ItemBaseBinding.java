/*
 * Base binding for the item layout that exposes only a bean slot and no view fields; the subclass
 * holds the root view.
 */
package com.alrelio.lyracss.basecomponent.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.basecomponent.beans.ABean;

public abstract class ItemBaseBinding extends ViewDataBinding {
  @Bindable
  public ABean mBean;

  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
