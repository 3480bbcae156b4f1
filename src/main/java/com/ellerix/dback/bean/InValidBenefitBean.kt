/*
 * Wraps a mutable list of PermissionBean entries that holders may change.
 */
package com.ellerix.dback.bean

import com.ellerix.membership.api.bean.PermissionBean

data class InValidBenefitBean(val data: MutableList<PermissionBean>)
