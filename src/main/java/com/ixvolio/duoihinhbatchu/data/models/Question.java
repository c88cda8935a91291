package com.ixvolio.duoihinhbatchu.data.models;

/**
 * One question as the server gives it (JSON: status, answer, url of the picture), with what the
 * client works out from it: the answer without accents (with and without spaces), the letters
 * offered to the player and the question's level.
 */
public class Question {

	private int status;

	private String answer;

	private String url;

	private String answerKd;

	private String answerKdNotSpace;

	private String hintText;

	private int level;

	public int getStatus() {
		return status;
	}

	public String getAnswer() {
		return answer;
	}

	public String getUrl() {
		return url;
	}

	public void setAnswerKd(String answerKd) {
		this.answerKd = answerKd;
	}

	public String getAnswerKdNotSpace() {
		return answerKdNotSpace;
	}

	public void setAnswerKdNotSpace(String answerKdNotSpace) {
		this.answerKdNotSpace = answerKdNotSpace;
	}

	public String getHintText() {
		return hintText;
	}

	public void setHintText(String hintText) {
		this.hintText = hintText;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
