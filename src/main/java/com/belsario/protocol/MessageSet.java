/*
 * Groups a list of Message objects with a time string. The values can be set through the setters
 * or through the nested builder, whose build() copies both into a new instance.
 */
package com.belsario.protocol;

import java.util.List;

public class MessageSet {

    /**
     * Uses the raw Message type, so the compiler does not check each message's payload type, and
     * getData on an element returns Object.
     */
    List<Message> messages;
    String time;

    public List<Message> getMessages() {
        return messages;
    }

    public String getTime() {
        return time;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class MessageSetBuilder {
        private List<Message> messages;
        private String time;

        /**
         * Stores the given list by reference, so items added to it afterwards appear in the built
         * set. Unset values stay null.
         */
        public MessageSet build() {
            MessageSet messageSet = new MessageSet();
            messageSet.time = this.time;
            messageSet.messages = this.messages;
            return messageSet;
        }

        public MessageSetBuilder withMessages(List<Message> messages) {
            this.messages = messages;
            return this;
        }

        public MessageSetBuilder withTime(String time) {
            this.time = time;
            return this;
        }
    }
}
