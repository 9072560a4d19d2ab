/*
 * Pairs numeric category ids with the string resources of their names; getMC turns an id back into
 * its constant.
 */
package com.zalnonix.brainpix.bean

import com.zalnonix.brainpix.R

enum class MCategory(
    val cid: Int,
    val cname: Int
) {
    /**
     * C996 is the fallback for any id that getMC does not list, and 996 itself reaches it only
     * through the else branch.
     */
    C996              (996, R.string.category_996),
    C195              (195, R.string.category_195),
    C196              (196, R.string.category_196),
    C197              (197, R.string.category_197),
    C198              (198, R.string.category_198),
    C199              (199, R.string.category_199),
    C213              (213, R.string.category_213),
    C214              (214, R.string.category_214),
    C215              (215, R.string.category_215),
    C216              (216, R.string.category_216),
    C217              (217, R.string.category_217),
    C218              (218, R.string.category_218),
    C219              (219, R.string.category_219),
    ;

    companion object {
        /**
         * Example: getMC(213) gives C213, while getMC(0) or getMC(200) gives C996. A new constant
         * needs its own branch here, or its id also falls to C996.
         */
        fun getMC(id: Int): MCategory {
            return when(id) {
                195 -> C195              
                196  -> C196
                197  -> C197
                198  -> C198
                199  -> C199
                213  -> C213
                214   -> C214
                215  -> C215
                216  -> C216
                217  -> C217
                218  -> C218
                219  -> C219
                else ->  C996
            }
        }

    }
}
