{"category":[
{"category_logo":"logos/saffron.png","app_pakege":"com.brilavia.independencedaysticker"},
{"category_logo":"logos/white.png","app_pakege":"com.brilavia.diwalisticker"},
{"category_logo":"logos/green.png","app_pakege":"com.brilavia.holisticker"}
]}
