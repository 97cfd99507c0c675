package com.mirovia.nlp;

public class NlpData {
    //"func":"SegmentText","error_no":0,"error_message":"","prod_char_id":"","request_id":65,"data":"{'Language': 'Chinese', 'OriginalText': '放一首音乐', 'WordSequence': [{'State': '0', 'Word': '放', 'Type': 'verb', 'IdiomValue': '0', 'MAV': '5', 'Position': '0', 'Tone': '4', 'Visual': 'H', 'Other': []}, {'State': '0', 'Word': '一首', 'Type': 'numeral', 'IdiomValue': '0', 'MAV': '5', 'Position': '1', 'Tone': 'p', 'Visual': 'L', 'Other': []}, {'State': '0', 'Word': '音乐', 'Type': 'music', 'IdiomValue': '0', 'MAV': '5', 'Position': '2', 'Tone': 'p', 'Visual': 'L', 'Other': []}], 'Intention': 'music', 'Commands': {'Subject': 'music_Operate', 'Action': '放到我这', 'Entity': {'e1': {'EntityName': 'musicName', 'ValueCtrl': '', 'ValueType': 'response', 'Visual': 'L', 'Emotion': '中性', 'IdiomValue': '0', 'OriginValue': '音乐'}}, 'Response': {'Len': '9', 'Sorcerer': '放一首音乐', 'State': '0', 'Text': '好的，播放音乐'}, 'type': 't14'}}"
    public String data;
}
