/*
 * Display values for one document list entry, plus its resp.
 */
package com.melbevex.cloudoa.workflow.document.list

import android.support.annotation.DrawableRes
import com.melbevex.cloudoa.R

data class DocumentListViewModel @JvmOverloads constructor(var title:String?="" ,
                             var date:String?="",
                             var state:String?="",
                             @DrawableRes var iconRes:Int= R.mipmap.office_document_list_icon,
                             var resp:DocumentListResp){

}
