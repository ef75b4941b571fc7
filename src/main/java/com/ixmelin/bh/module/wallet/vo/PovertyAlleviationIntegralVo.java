/*
 * Declares no fields of its own, so it holds only what BaseVo holds.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class PovertyAlleviationIntegralVo extends BaseVo {
}
