/*
 * Holds a list of hot search terms. The sample shows a term can carry a trailing space, so trim it
 * before matching or display.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

public class HotSearchVo extends BaseVo {

    /**
     * list : ["毕业季 ","针织","连衣裙","开学季","羽绒服","西服","风衣","棉衣","商务衬衫","男士用品"]
     */

    public List<String> list;

}
