/*
 * Carries one message as plain fields: content, a type code, a status, a sender and a recipient,
 * plus two Integer, two Long and four String reserve slots. It has only getters, setters, an empty
 * constructor and one constructor that sets every field.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

public class MessageEntity {

    /**
     * Boxed like status and the reserve numbers, so all of them can be null; only msgType cannot.
     */
    private Long id;
    private String content;
    /**
     * Primitive int, so an entity made with the empty constructor has type 0 until setMsgType is
     * called.
     */
    private int msgType;
    private Integer status;
    private String fromUser;
    private String toUser;

    private Integer reserveInt1;
    private Integer reserveInt2;
    private Long reserveLong1;
    private Long reserveLong2;
    private String reserveStr1;
    private String reserveStr2;
    private String reserveStr3;
    private String reserveStr4;

    public MessageEntity() {
    }

    /**
     * Parameters follow a different order from the fields, with fromUser coming before status. A
     * call written in field order passes an Integer where fromUser's String is expected and fails
     * to compile. msgType is a primitive int, so passing a null Integer throws
     * NullPointerException on unboxing.
     */
    public MessageEntity(Long id, String content, int msgType, String fromUser, Integer status, String toUser, Integer reserveInt1,
            Integer reserveInt2, Long reserveLong1, Long reserveLong2, String reserveStr1, String reserveStr2, String reserveStr3,
            String reserveStr4) {
        this.id = id;
        this.content = content;
        this.msgType = msgType;
        this.fromUser = fromUser;
        this.status = status;
        this.toUser = toUser;
        this.reserveInt1 = reserveInt1;
        this.reserveInt2 = reserveInt2;
        this.reserveLong1 = reserveLong1;
        this.reserveLong2 = reserveLong2;
        this.reserveStr1 = reserveStr1;
        this.reserveStr2 = reserveStr2;
        this.reserveStr3 = reserveStr3;
        this.reserveStr4 = reserveStr4;
    }

    public Long getId() {
        return id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Accepts any int, since no range of type codes is checked.
     */
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getFromUser() {
        return fromUser;
    }

    /**
     * Returns null when no status was set, so callers that unbox it need a null check.
     */
    public Integer getStatus() {
        return status;
    }

    public String getToUser() {
        return toUser;
    }

    public Integer getReserveInt1() {
        return reserveInt1;
    }

    public Integer getReserveInt2() {
        return reserveInt2;
    }

    public Long getReserveLong1() {
        return reserveLong1;
    }

    public Long getReserveLong2() {
        return reserveLong2;
    }

    public String getReserveStr1() {
        return reserveStr1;
    }

    public String getReserveStr2() {
        return reserveStr2;
    }

    public String getReserveStr3() {
        return reserveStr3;
    }

    public String getReserveStr4() {
        return reserveStr4;
    }

    public void setReserveInt1(Integer reserveInt1) {
        this.reserveInt1 = reserveInt1;
    }

    public void setReserveInt2(Integer reserveInt2) {
        this.reserveInt2 = reserveInt2;
    }

    public void setReserveLong1(Long reserveLong1) {
        this.reserveLong1 = reserveLong1;
    }

    public void setReserveLong2(Long reserveLong2) {
        this.reserveLong2 = reserveLong2;
    }

    public void setReserveStr1(String reserveStr1) {
        this.reserveStr1 = reserveStr1;
    }

    public void setReserveStr2(String reserveStr2) {
        this.reserveStr2 = reserveStr2;
    }

    public void setReserveStr3(String reserveStr3) {
        this.reserveStr3 = reserveStr3;
    }

    public void setReserveStr4(String reserveStr4) {
        this.reserveStr4 = reserveStr4;
    }
}
