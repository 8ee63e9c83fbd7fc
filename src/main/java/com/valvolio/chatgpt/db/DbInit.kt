/*
 * Seeds the message store with sample chats, but only when it holds no messages yet. DbInit keeps
 * one ChatRepository and uses it in two ways: it reaches through repository.database to the
 * message DAO to count the stored rows, and it writes every seed row through
 * repository.insertMessage. Each chat id gets rows that alternate between a user prompt
 * (isResponse = false) and a reply (isResponse = true). The calls run one after another, so each
 * prompt is written before its reply, and because the function is suspend it must be called from a
 * coroutine.
 */
package com.valvolio.chatgpt.db

import com.valvolio.chatgpt.db.entity.ChatRepository

//检测数据库如果已经有值 则略过
class DbInit(
    private val repository: ChatRepository
) {

    /**
     * Exits early when data exists, otherwise issues the insert calls in sequence; nothing is
     * returned, so callers cannot tell whether seeding happened.
     */
    suspend  fun initDatabase() {
        //检测数据如果已经有数据
        val chatDao = repository.database.messageDao()
        // The count covers every message in the table, not one chat id, so a single stored message
        // from any chat skips the whole seed.
        val count = chatDao.countMessages()
        // The count is a Long, hence 0L; a count of 1, for example after a user's first message,
        // already returns here.
        if (count!=0L){
            // Once the seed rows sit in the table that this count reads, a second call returns
            // here and writes no duplicates.
            return
        }

        // Prompt and reply are passed as separate rows that share a chat id; the isResponse flag
        // is the only thing marking which side spoke.
        repository.insertMessage(chatId = "everything", message = "过年家里催婚怎么办?", isResponse = false)
        // Multi-line answers are built by concatenating literals that end in "\n", so each
        // numbered point becomes its own line in the stored text.
        repository.insertMessage(chatId = "everything", message = "1. 进行沟通：与家人沟通是很重要的。告诉他们你对结婚和家庭生活的想法，并与他们讨论你的实际情况。\n" +
                "2. 站稳自己的立场：不要因为家人的压力而做出任何你不想做的事。要坚守你的原则和信仰，保持自己的独立性和自主性。\n" +
                "3. 寻找支持：在面对催婚的压力时，可以寻找朋友和亲密的人的支持和鼓励。\n" +
                "4. 保持冷静：在处理这种情况时，一定要保持冷静，避免因情绪失控而造成不必要的冲突。\n" +
                "5. 考虑外界因素：要考虑外界因素，例如职业、经济等，在这些因素的影响下决定是否结婚。", isResponse = true)
        repository.insertMessage(chatId = "everything", message = "可是根本安抚不了，他们觉得我在找借口拖延", isResponse = false)
        // The second turn answers the follow-up prompt above it, so these four rows only read as
        // one exchange in this order.
        repository.insertMessage(chatId = "everything", message = "如果您的家人觉得您在找借口拖延，那么最好的方法是与他们直接沟通。告诉他们您对婚姻的看法和您的计划，并尽量诚恳地说明您的立场。让他们了解您的真实想法和需求。也可以试着与他们进行和解和妥协，帮助他们理解和接受您的决定。最重要的是，婚姻是一生中非常重要的事情，应该由自己做出决定，而不是受别人的压力。", isResponse = true)

        //shiren
        repository.insertMessage(chatId = "shiren", message = "作一首关于怀念家乡的七言律诗", isResponse = false)
        repository.insertMessage(chatId = "shiren", message = "故园在心难舍怀，\n" +
                "乡音犹在耳边悦。\n" +
                "故人离散空余恨，\n" +
                "故土离别不禁泪。\n" +
                "儿时玩耍童心在，\n" +
                "乡村风光犹历历。\n" +
                "远离故乡多思念，\n" +
                "期盼归来再相聚。", isResponse = true)

        repository.insertMessage(chatId = "shiren", message = "作一首现代诗送给喜欢的人", isResponse = false)
        // The bare "\n" pieces add blank lines between the poem's stanzas in the stored text.
        repository.insertMessage(chatId = "shiren", message = "在这个喧嚣的城市里，\n" +
                "我们彼此相识，\n" +
                "如同星空中的两颗繁星，\n" +
                "不断闪耀着光芒。\n" +
                "\n" +
                "我喜欢你的微笑，\n" +
                "和你那温柔的眼神。\n" +
                "你是我的心灵伴侣，\n" +
                "一切都变得如此美好。\n" +
                "\n" +
                "爱情是一道流星雨，\n" +
                "在我们的世界中划过。\n" +
                "我们的爱，像那流星雨一样，\n" +
                "将照亮我们的未来。", isResponse = true)

        //translate
        repository.insertMessage(chatId = "translate", message = "英语翻译：我们打篮球的时间到了", isResponse = false)
        repository.insertMessage(chatId = "translate", message = "It's time for us to play basketball.", isResponse = true)
        // This follow-up names no sentence and depends on the previous turn for context, so it
        // must follow that pair.
        repository.insertMessage(chatId = "translate", message = "法语呢", isResponse = false)
        repository.insertMessage(chatId = "translate", message = "C'est l'heure de jouer au basket-ball.", isResponse = true)

        //programming
        repository.insertMessage(chatId = "programming", message = "用Java实现冒泡排序", isResponse = false)
        // Java source is stored as plain message text; the escaped \" sequences keep the Java
        // string quotes inside the Kotlin literal.
        repository.insertMessage(chatId = "programming", message = "public class BubbleSort {\n" +
                "    public static void main(String[] args) {\n" +
                "        int[] arr = {3, 9, -1, 10, 20};\n" +
                "        // 冒泡排序\n" +
                "        // 外层循环控制排序趟数\n" +
                "        for (int i = 0; i < arr.length - 1; i++) {\n" +
                "            // 内层循环控制每一趟排序多少次\n" +
                "            for (int j = 0; j < arr.length - 1 - i; j++) {\n" +
                "                if (arr[j] > arr[j + 1]) {\n" +
                "                    int temp = arr[j];\n" +
                "                    arr[j] = arr[j + 1];\n" +
                "                    arr[j + 1] = temp;\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "        System.out.println(\"排序后的数组：\");\n" +
                "        for (int i = 0; i < arr.length; i++) {\n" +
                "            System.out.print(arr[i] + \" \");\n" +
                "        }\n" +
                "    }\n" +
                "}\n", isResponse = true)

        repository.insertMessage(chatId = "xuanji ", message = "生命的本质是什么", isResponse = false)
        repository.insertMessage(chatId = "xuanji ", message = "生命的本质是一个复杂的哲学和科学问题，没有一个简单的答案。在生命科学领域，生命通常被定义为具有自我复制和自我维持能力的生物体或组织的特性。然而，哲学家和科学家们对于生命的本质的定义和理解仍然存在争议和不同的观点。一些人认为生命的本质可能涉及生物体的组织和功能，而另一些人则认为它可能涉及更广泛的宇宙和物质的属性和规律。", isResponse = true)

        repository.insertMessage(chatId = "xuanji ", message = "如何理解相对论", isResponse = false)
        repository.insertMessage(chatId = "xuanji ", message = "相对论是一种物理学理论，它描述了物体之间的相对运动，以及物体在不同的参照系中的表现。它由爱因斯坦在1905年提出，它指出物理定律在不同的参照系中是相同的，而且速度的概念是相对的，而不是绝对的。", isResponse = true)

        //chushi
        repository.insertMessage(chatId = "chushi", message = "教教我怎么做番茄炒蛋", isResponse = false)
        // The recipe steps are separated only by "\n", so any layout comes from these line breaks.
        repository.insertMessage(chatId = "chushi", message = "做番茄炒蛋的食材包括：番茄、鸡蛋、葱、盐、糖、油。\n" +
                "以下是简单的步骤：\n" +
                "将番茄洗净，切成小块；鸡蛋打入碗中，搅拌均匀；葱切成葱花备用。\n" +
                "在锅中加入适量的油，烧热后放入鸡蛋液，用铲子搅拌炒熟，取出备用。\n" +
                "锅中留少量底油，加入切好的番茄块，用铲子翻炒，使番茄块变软后加入适量的盐和糖，再继续翻炒。\n" +
                "当番茄熟透变软后，倒入炒好的鸡蛋液，迅速翻炒均匀。\n" +
                "最后撒上葱花即可。", isResponse = true)

        //zuojia
        repository.insertMessage(chatId = "zuojia", message = "写一篇关于家乡的短文", isResponse = false)
        repository.insertMessage(chatId = "zuojia", message = "我的家乡位于中国的一个小城市，那里有着悠久的历史和独特的文化。这里的人们淳朴热情，乡村生活安逸舒适，是我童年最美好的记忆之一。\n" +
                "家乡的自然风光十分优美，四季分明，春暖花开，夏日清凉宜人，秋收冬藏，每个季节都有着不同的美丽景色。山清水秀的自然环境让人心旷神怡，也为这里的农业和生态环境提供了得天独厚的条件。\n" +
                "家乡的文化底蕴也十分深厚，这里有着悠久的历史和文化传统。古老的建筑、庙宇和传统习俗让人感受到深厚的文化氛围。在家乡的小巷里，还能够品尝到传统美食和地道的当地特色小吃，让人回味无穷。\n" +
                "最重要的是，家乡的人们都十分热情友好，让我感受到家的温暖和舒适。他们勤劳朴实，尊重传统，也乐于接受新的文化和观念，使家乡的社区生活更加和谐融洽。\n" +
                "虽然我现在已经离开了家乡，但是我对家乡的热爱和感激却从未减少。我相信，家乡这个温暖的地方，将永远在我的心中占据着特殊的位置。", isResponse = true)

        //jiehuo
        repository.insertMessage(chatId = "jiehuo", message = "想要升职加薪要怎么做？", isResponse = false)
        // The last pair closes the seed; a new sample chat added below still runs only when the
        // count check above found an empty table.
        repository.insertMessage(chatId = "jiehuo", message = "要想升职加薪，可以考虑以下几点：\n" +
                "执行力和业绩：积极主动地承担工作，注重实际执行效果，提高工作效率和质量，达成或超额完成工作指标，为公司创造更多的价值和贡献。\n" +
                "自我提升：不断提升自己的专业技能和知识水平，参加各种培训、课程和学习，扩大自己的知识面和技能范围，增加自己的核心竞争力。\n" +
                "团队合作：与同事之间建立良好的沟通和协作关系，积极参与团队合作，通过合作共赢来实现更好的工作成果，为公司创造更多的价值。\n" +
                "积极贡献：为公司的发展提出建设性的意见和建议，关注公司的战略规划和业务发展，积极参与公司的发展计划，为公司发展做出更大的贡献。\n" +
                "与上级领导建立良好的沟通关系：了解领导的期望和要求，与领导保持良好的沟通和反馈，提升领导对自己的认可度和信任度，为自己的晋升打下基础。\n" +
                "最后，升职加薪需要具备一定的实力和能力，同时也需要一定的耐心和毅力。要不断完善自己的能力和素质，不断提高自己的综合实力和竞争力，相信自己的能力和价值，不断追求进步和突破。", isResponse = true)

    }
}
