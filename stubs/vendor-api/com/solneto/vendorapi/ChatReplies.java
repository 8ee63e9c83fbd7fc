// Part of the stand-in for the vendor's API server (see VendorApiServer and README).
package com.solneto.vendorapi;

import java.util.List;

/**
 * Part of the vendor API stand-in (see VendorApiServer): the chat replies. There is no language
 * model here; a reply is worked out from the prompt itself: arithmetic is calculated, anything
 * else is answered with what the question holds and how the conversation stands.
 */
final class ChatReplies {
    static final int MAX_QUESTION = 500;

    private ChatReplies() {
    }

    /** The last user turn of a prompt "「I」..「Y」..「I」question「Y」" (stopWords = [me, ai]). */
    static String question(String prompt, List<String> stopWords) {
        String text = prompt;
        if (stopWords.size() == 2) {
            String me = stopWords.get(0);
            String ai = stopWords.get(1);
            if (text.endsWith(ai)) {
                text = text.substring(0, text.length() - ai.length());
            }
            int at = text.lastIndexOf(me);
            if (at >= 0) {
                text = text.substring(at + me.length());
            }
        }
        return text.trim();
    }

    /** The reply to [question], the last user turn of [prompt] (see question()). */
    static String answer(String topic, String prompt, String question, List<String> stopWords) {
        String expression = question.replaceAll("[=＝?？\\s]+$", "");
        Double value = calculate(expression);
        if (value != null) {
            String shown = value == Math.rint(value) && Math.abs(value) < 1e15
                    ? String.valueOf(value.longValue()) : String.valueOf(value);
            return expression + " = " + shown;
        }
        int turns = stopWords.size() == 2 ? prompt.split(java.util.regex.Pattern.quote(stopWords.get(0)), -1).length - 1 : 1;
        StringBuilder reply = new StringBuilder("关于「").append(question).append("」");
        if (turns > 1) {
            reply.append("（接着前面").append(turns - 1).append("轮对话）");
        }
        reply.append("：这个问题共").append(question.codePointCount(0, question.length())).append("个字");
        if (question.endsWith("?") || question.endsWith("？") || question.contains("吗")) {
            reply.append("，是一个问句");
        }
        return reply.append("，话题是「").append(topic).append("」。").toString();
    }

    /** + - * / and brackets over decimal numbers; null when the text is not such an expression. */
    static Double calculate(String text) {
        if (!text.matches("[0-9.+\\-*/×÷()（） ]*[0-9][0-9.+\\-*/×÷()（） ]*") || !text.matches(".*[0-9)）]\\s*[+\\-*/×÷].*")) {
            return null;
        }
        Parser parser = new Parser(text.replace('×', '*').replace('÷', '/').replace('（', '(').replace('）', ')')
                .replace(" ", ""));
        try {
            double value = parser.sum();
            return parser.at == parser.text.length() && !Double.isInfinite(value) && !Double.isNaN(value) ? value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static final class Parser {
        final String text;
        int at;

        Parser(String text) {
            this.text = text;
        }

        double sum() {
            double value = product();
            while (at < text.length() && (text.charAt(at) == '+' || text.charAt(at) == '-')) {
                value = text.charAt(at++) == '+' ? value + product() : value - product();
            }
            return value;
        }

        double product() {
            double value = factor();
            while (at < text.length() && (text.charAt(at) == '*' || text.charAt(at) == '/')) {
                value = text.charAt(at++) == '*' ? value * factor() : value / factor();
            }
            return value;
        }

        double factor() {
            if (text.charAt(at) == '-') {
                at++;
                return -factor();
            }
            if (text.charAt(at) == '(') {
                at++;
                double value = sum();
                if (text.charAt(at++) != ')') {
                    throw new IllegalArgumentException(text);
                }
                return value;
            }
            int start = at;
            while (at < text.length() && (Character.isDigit(text.charAt(at)) || text.charAt(at) == '.')) {
                at++;
            }
            return Double.parseDouble(text.substring(start, at));
        }
    }
}
