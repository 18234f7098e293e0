package com.dortano.haoban.common.constant.key

/**
 * Lists request codes as distinct ints from 1 to 11, so a returned code maps to one request.
 */
object RequestCodeConst {

    // 门店列表页面跳转到门店搜索页面，显示门店详情
    val REQUEST_FOR_STORE = 1

    // 编辑门店名称等等时候跳转的请求码
    val REQUEST_FOR_EDIT = 2

    val REQUEST_FOR_DEPARTMENT = 3

    val REQUEST_FOR_STAFF = 4

    // 请求国家区号
    val REQUEST_FOR_COUNTRY_CODE = 5

    // 选择多少个人
    val REQUEST_FOR_STAFF_SIZE = 6

    // 区域选择
    val REQUEST_FOR_AREA = 7

    // 选择多个人并显示个人信息
    val REQUEST_FOR_STAFF_LIST = 8


    /**
     * Continues the sequence after 8; the next unused value is 12.
     */
    val REQUEST_FOR_LOGO = 9

    val REQUEST_FOR_DEPARTMENT_HEADER = 10

    // 门店图片
    val REQUEST_CODE_STORE_IMAGE = 11

}
