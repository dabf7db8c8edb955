/*
 * Carries a tap target that JumpUtil opens and StatisticsUtil.addJumpProperties records; Gson
 * fills the snake_case fields by their names.
 */
package com.dtk.lib_base.entity;

/**
 * Where a tap leads: the jump type and its value, such as a goods id or an address.
 */
public class JumpBean {
    private int jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
