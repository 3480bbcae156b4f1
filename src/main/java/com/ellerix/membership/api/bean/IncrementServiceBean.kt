package com.ellerix.membership.api.bean

/** A countable service inside a permission: how many were bought and where to buy more. */
interface IncrementServiceBean {
    val id: String
    val permissionsID: String?
    val totalNum: Int
}
