// Stand-in for the billing library's product model (com.mankirat.approck.lib), not served by any
// registry: one product that InAppManager offers.
package com.mankirat.approck.lib.model

data class ProductModel(val productId: String)
