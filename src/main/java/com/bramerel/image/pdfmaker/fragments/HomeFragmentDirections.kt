/*
 * Supplies the navigation action homeToGallery as NavDirections carrying only the action id and no
 * arguments, for a NavController to follow.
 */
package com.bramerel.image.pdfmaker.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bramerel.image.pdfmaker.R

class HomeFragmentDirections private constructor() {
    companion object {
        fun homeToGallery(): NavDirections = ActionOnlyNavDirections(R.id.homeToGallery)
    }
}
