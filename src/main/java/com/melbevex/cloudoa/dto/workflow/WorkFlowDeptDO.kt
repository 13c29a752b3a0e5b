/*
 * Maps a department between this id/label/parent triple and a Department. getDept builds a new
 * Department, while convertDept overwrites this object's own fields and returns the same instance
 * for chaining.
 */
package com.melbevex.cloudoa.dto.workflow

import com.melbevex.cloudoa.model.Department

data class WorkFlowDeptDO @JvmOverloads constructor(
    var id: String? = null,
    var label: String? = null,
    var parentId: String? = null

) {
    fun getDept(): Department {
        return Department().apply {
            _id = this@WorkFlowDeptDO.id
            deptName = this@WorkFlowDeptDO.label
            // Inside apply a bare parentId would mean the Department's own property, so the
            // qualified this is needed.
            parentId = this@WorkFlowDeptDO.parentId
        }
    }

    fun convertDept(department: Department) : WorkFlowDeptDO {
        id = department._id
        label = department.deptName
        parentId = department.parentId
        return this
    }
}
