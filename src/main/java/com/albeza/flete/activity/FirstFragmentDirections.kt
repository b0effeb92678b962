/*
 * Supplies the navigation action from the first fragment to the second as argument-free
 * NavDirections, reachable only through the companion.
 */
package com.albeza.flete.activity

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.albeza.flete.R

class FirstFragmentDirections private constructor() {
  companion object {
    public fun actionFirstFragmentToSecondFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_FirstFragment_to_SecondFragment)
  }
}
