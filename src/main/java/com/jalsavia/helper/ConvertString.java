/*
 * Normalises Vietnamese text for matching: punctuation becomes spaces, whitespace is collapsed,
 * the text is lowercased, and each listed accented vowel or đ is replaced by its plain letter.
 */
package com.jalsavia.helper;

public class ConvertString{
private char[] charA = {'à','á','ạ','ả','ã','â','ầ','ấ','ậ','ẩ','ẫ','ă','ằ','ắ','ặ','ẳ','ẵ'};
private char[] charE = {'ê','ề','ế','ệ','ể','ễ','è','é','ẹ','ẻ','ẽ'};
private char[] charI = {'ì','í','ị','ỉ','ĩ'};
private char[] charO = {'ò','ó','ọ','ỏ','õ','ô','ồ','ố','ộ','ổ','ỗ','ơ','ờ','ớ','ợ','ở','ỡ'};
private char[] charU = {'ù','ú','ụ','ủ','ũ','ư','ừ','ứ','ự','ử','ữ'};
private char[] charY = {'ỳ','ý','ỵ','ỷ','ỹ'};
private char[] charD = {'đ'};
/**
 * Concatenates the seven arrays into one 67-character lookup string: a 0–16, e 17–27, i 28–32, o
 * 33–49, u 50–60, y 61–65, đ 66.
 */
private String chuoi = (new StringBuilder()).append(String.valueOf(charA)).append(String.valueOf(charE)).append(String.valueOf(charI)).append(String.valueOf(charO)).append(String.valueOf(charU)).append(String.valueOf(charY)).append(String.valueOf(charD)).toString();
private char GetAlterChar(char pC){
	int i;
	// Linear scan that leaves i at the match index, or at 67 when pC is absent.
	for(i = 0; i < chuoi.length() && chuoi.charAt(i) != pC; i++) {}
	// An index of 67 (not found) skips every branch, so spaces, digits and other characters come
	// back unchanged.
	if(i >= 0 && i <= 66)
		if(i == 66)pC = 'd';
		else if(i >= 0 && i <= 16)pC ='a';
			else if(i >= 17 && i <= 27)pC ='e';
				else if(i >= 28 && i <= 32)pC ='i';
					else if(i >= 33 && i <= 49)pC = 'o';
						else if(i >= 50 && i <= 60)pC = 'u';
							else if(i >= 61 && i <= 65)pC = 'y';
		return pC;}
public String Convert_String(String s)
{
    String result = Trim_String(s).toLowerCase();
    for(int i = 0; i < result.length(); i++)
    {
        char temp = result.charAt(i);
        // Only characters outside a–z are looked up; replace changes every copy of that character
        // at once and keeps the length, so i stays valid.
        if (temp < 'a' || temp > 'z'){
            char temp2 = GetAlterChar(temp);
            // Example: "Đà Lạt" lowercases to "đà lạt", đ (66) becomes d and à, ạ (0, 2) become a,
            // giving "da lat".
            result = result.replace(temp, temp2);
        }
    }
    return result;
}
/**
 * Turns '.', '-', '_' and ',' into spaces, then collapses whitespace and trims; e.g. "a.b--c "
 * gives "a b c". A null argument throws.
 */
public static String Trim_String(String s)
{
    char space = ' ';
    String result = s;
    // Looping to s.length() over result works because each replace swaps one character for one.
    for(int i = 0; i < s.length(); i++)
    {
        char temp = result.charAt(i);
        if (temp == '.')
            result = result.replace(temp, space);
        if (temp == '-')
            result = result.replace(temp, space);
        if (temp == '_')
            result = result.replace(temp, space);
        if (temp == ',')
            result = result.replace(temp, space);
    }
	return result.replaceAll("\\s+", " ").trim();}}
