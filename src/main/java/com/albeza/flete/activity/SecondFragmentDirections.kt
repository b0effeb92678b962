/*
 * Provides the SecondFragment-to-FirstFragment navigation action as argument-free NavDirections,
 * reachable only through the companion because the constructor is private.
 */
package com.albeza.flete.activity

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.albeza.flete.R

class SecondFragmentDirections private constructor() {
  companion object {
    fun actionSecondFragmentToFirstFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SecondFragment_to_FirstFragment)
  }
}
