/*
 * Holds one user's result on a drill, with rank among totalUsers.
 */
package com.quararo.smartread.data.dto

data class SrmDrillAnalysisDto(
    val id : String,
	val drillName : String,
	val right : Int,
	val wrong : Int,
	val unseen : Int,
	val skip : Int,
	val time : Long,
	val ques : Int,
	val rank : Int,
    val totalUsers : Int
)
