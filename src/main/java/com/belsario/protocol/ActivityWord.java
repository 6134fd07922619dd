/*
 * Holds one activity word record with its id, description, rule brief and two counters, read and
 * written through plain getters and setters or assembled in one step by the nested builder. The
 * builder keeps its own copies of the same six fields, and build() copies them onto a new
 * instance, so each build() call yields a separate object and the builder can be reused.
 */
package com.belsario.protocol;

public class ActivityWord {


	String /* 口令 */ word;
	String /* 口令对应的活动描述 */ description;
	int /* 已邀请好友数量 */ invited_num;
	int /* 已获得提神液数量 */ gotten_beans;
	String /* 规则简介 */ rule_brief;
	/**
	 * Unlike the other fields this one carries no inline tag; it is a primitive long, so an
	 * instance that never received an id reports 0.
	 */
	long id;
	public String getDescription() {
		return description;
	}
	public int getGotten_beans() {
		return gotten_beans;
	}
	public long getId() {
		return id;
	}
	public int getInvited_num() {
		return invited_num;
	}
	public String getRule_brief() {
		return rule_brief;
	}
	public String getWord() {
		return word;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setGotten_beans(int gotten_beans) {
		this.gotten_beans = gotten_beans;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setInvited_num(int invited_num) {
		this.invited_num = invited_num;
	}
	public void setRule_brief(String rule_brief) {
		this.rule_brief = rule_brief;
	}
	public void setWord(String word) {
		this.word = word;
	}

/**
 * Static nested, so it can be created as new ActivityWord.ActivityWordBuilder() without an outer
 * instance; each with method sets one field and returns this for chaining.
 */
public static class ActivityWordBuilder {


	private 	long	id;
	private 	String	word;
	private 	String	description;
	private 	int	invited_num;
	private 	int	gotten_beans;
	private 	String	rule_brief;
	
	
	
/**
 * Fields never set on the builder keep Java defaults in the result, e.g. new
 * ActivityWordBuilder().withWord("x").build() has invited_num 0 and description null.
 */
public ActivityWord build(){
	
	final ActivityWord	Object	=new ActivityWord() ;
	Object.	id=this.	id	 ;
	Object.	word=this.	word	 ;
	Object.	description=this.	description	 ;
	Object.	invited_num=this.	invited_num	 ;
	Object.	gotten_beans=this.	gotten_beans	 ;
	Object.	rule_brief=this.	rule_brief	 ;
	
	return Object ;
}
public ActivityWordBuilder withDescription(final String description) {

	this.description=description ;
	return this ;
}
public ActivityWordBuilder withGotten_beans(final int gotten_beans) {

	this.gotten_beans=gotten_beans ;
	return this ;
}
public ActivityWordBuilder withId(final long id) {

	this.id=id ;
	return this ;
}
public ActivityWordBuilder withInvited_num(final int invited_num) {

	this.invited_num=invited_num ;
	return this ;
}
public ActivityWordBuilder withRule_brief(final String rule_brief) {

	this.rule_brief=rule_brief ;
	return this ;
}
public ActivityWordBuilder withWord(final String word) {

	this.word=word ;
	return this ;
}
	
}
	
}
